/* Stand-in for Aurora IMUI's MessageListStyle (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.messages;

/**
 * Display options of a MessageList, handed to every holder through
 * MsgListAdapter.DefaultMessageViewHolder.applyStyle.
 */
public class MessageListStyle {
    private boolean showSenderDisplayName;
    private boolean showReceiverDisplayName;

    void setShowSenderDisplayName(boolean show) {
        showSenderDisplayName = show;
    }

    void setShowReceiverDisplayName(boolean show) {
        showReceiverDisplayName = show;
    }

    public boolean getShowSenderDisplayName() {
        return showSenderDisplayName;
    }

    public boolean getShowReceiverDisplayName() {
        return showReceiverDisplayName;
    }
}
