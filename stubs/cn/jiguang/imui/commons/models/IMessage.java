/* Stand-in for Aurora IMUI's IMessage (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.commons.models;

/**
 * A message shown in a MessageList. getType() is a MessageType ordinal; MsgListAdapter picks the
 * holder and layout from it.
 */
public interface IMessage {

    enum MessageType {
        /** App-defined card (shared recommendation, plan, news ...). */
        EVENT,
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VOICE,
        RECEIVE_VOICE
    }

    enum MessageStatus {
        SEND_GOING,
        SEND_FAILED,
        SEND_SUCCEED,
        RECEIVE_SUCCEED
    }

    String getMsgId();

    IUser getFromUser();

    String getTimeString();

    /** A MessageType ordinal. */
    int getType();

    MessageStatus getMessageStatus();

    String getText();

    /** Local file of a picture or voice message. */
    String getMediaFilePath();

    /** Length of a voice message in seconds. */
    long getDuration();
}
