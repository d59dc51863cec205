/* Stand-in for Aurora IMUI's MsgListAdapter (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.messages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the messages of a MessageList, newest first (position 0). Each message's type picks a
 * holder class and layout from the HoldersConfig; the holder is built by reflection through its
 * (View itemView, boolean isSender) constructor. SEND_* types get isSender true, RECEIVE_* false,
 * and EVENT messages are the sender's when their user id equals the adapter's sender id.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(MESSAGE message);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {
        void onStatusViewClick(MESSAGE message);
    }

    /**
     * Holder class and layout for each message type. A type with nothing set cannot be shown.
     */
    public static class HoldersConfig {
        private static class Entry {
            final Class<? extends BaseMessageViewHolder<? extends IMessage>> holder;
            final int layout;

            Entry(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
                this.holder = holder;
                this.layout = layout;
            }
        }

        private final Map<IMessage.MessageType, Entry> entries = new EnumMap<>(IMessage.MessageType.class);

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.SEND_TEXT, new Entry(holder, layout));
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.RECEIVE_TEXT, new Entry(holder, layout));
        }

        public void setSendPhotoMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.SEND_IMAGE, new Entry(holder, layout));
        }

        public void setReceivePhotoMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.RECEIVE_IMAGE, new Entry(holder, layout));
        }

        public void setSenderVoiceMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.SEND_VOICE, new Entry(holder, layout));
        }

        public void setReceiverVoiceMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.RECEIVE_VOICE, new Entry(holder, layout));
        }

        public void setEventMessage(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            entries.put(IMessage.MessageType.EVENT, new Entry(holder, layout));
        }
    }

    private final String senderId;
    private final HoldersConfig holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private MessageListStyle style = new MessageListStyle();
    private RecyclerView recyclerView;
    private OnMsgClickListener<MESSAGE> msgClickListener;
    private OnMsgLongClickListener<MESSAGE> msgLongClickListener;
    private OnAvatarClickListener<MESSAGE> avatarClickListener;

    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    void setStyle(MessageListStyle style) {
        this.style = style;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        msgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        msgLongClickListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        avatarClickListener = listener;
    }

    /** Adds a new message at the bottom (position 0), scrolling to it if asked. */
    public void addToStart(MESSAGE message, boolean scrollToBottom) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scrollToBottom && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Adds older messages (newest first) above the ones already shown. */
    public void addToEnd(List<MESSAGE> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    /** Redraws the message (the same object, or the one with its id). */
    public void updateMessage(MESSAGE message) {
        int i = indexOf(message);
        if (i >= 0) {
            items.set(i, message);
            notifyItemChanged(i);
        }
    }

    /** Takes the message (the same object, or the one with its id) out of the list. */
    public void delete(MESSAGE message) {
        int i = indexOf(message);
        if (i >= 0) {
            items.remove(i);
            notifyItemRemoved(i);
        }
    }

    private int indexOf(MESSAGE message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == message) {
                return i;
            }
        }
        String id = message == null ? null : message.getMsgId();
        if (id != null && !id.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (id.equals(items.get(i).getMsgId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Message type ordinal * 2, plus 1 when the row is the sender's. */
    @Override
    public int getItemViewType(int position) {
        MESSAGE message = items.get(position);
        int type = message.getType();
        if (type < 0 || type >= IMessage.MessageType.values().length) {
            throw new IllegalStateException("unknown message type " + type);
        }
        return type * 2 + (isSender(IMessage.MessageType.values()[type], message) ? 1 : 0);
    }

    private boolean isSender(IMessage.MessageType type, MESSAGE message) {
        switch (type) {
            case SEND_TEXT:
            case SEND_IMAGE:
            case SEND_VOICE:
                return true;
            case EVENT:
                IUser user = message.getFromUser();
                return user != null && senderId != null && senderId.equals(user.getId());
            default:
                return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IMessage.MessageType type = IMessage.MessageType.values()[viewType / 2];
        boolean sender = viewType % 2 == 1;
        HoldersConfig.Entry entry = holders.entries.get(type);
        if (entry == null) {
            throw new IllegalStateException("no holder set in HoldersConfig for " + type);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(entry.layout, parent, false);
        BaseMessageViewHolder<?> holder;
        try {
            Constructor<? extends BaseMessageViewHolder<? extends IMessage>> ctor =
                    entry.holder.getDeclaredConstructor(View.class, boolean.class);
            ctor.setAccessible(true);
            holder = ctor.newInstance(view, sender);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("cannot create " + entry.holder.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(entry.holder.getName()
                    + " needs a (View, boolean) constructor", e);
        }
        holder.mContext = parent.getContext();
        holder.mImageLoader = imageLoader;
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(style);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseMessageViewHolder<MESSAGE> holder = (BaseMessageViewHolder<MESSAGE>) viewHolder;
        // Set on every bind, so listeners set after the list was shown apply too.
        holder.mImageLoader = imageLoader;
        holder.mMsgClickListener = msgClickListener;
        holder.mMsgLongClickListener = msgLongClickListener;
        // mMsgStatusViewClickListener is never set by this stub and stays null in every holder,
        // unlike Aurora IMUI's adapter, which hands its status-view listener to each holder on
        // bind.
        holder.mAvatarClickListener = avatarClickListener;
        holder.onBind(items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
