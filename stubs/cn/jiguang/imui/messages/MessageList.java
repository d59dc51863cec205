/* Stand-in for Aurora IMUI's MessageList (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The chat list: a RecyclerView laid out bottom-up, so adapter position 0 (the newest message)
 * sits at the bottom.
 */
public class MessageList extends RecyclerView {
    private final MessageListStyle style = new MessageListStyle();

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes go only to RecyclerView here; Aurora IMUI's MessageList also parses them into its
     * MessageListStyle, which in this stub stays empty.
     */
    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }

    /** Display-name options: no holder of this app reads them. */
    public void setShowSenderDisplayName(boolean show) {
    }

    public void setShowReceiverDisplayName(boolean show) {
    }

    /** Hands this list's style to the adapter's holders, then shows the adapter. */
    public void setAdapter(MsgListAdapter<?> adapter) {
        adapter.setStyle(style);
        super.setAdapter(adapter);
    }
}
