/* Stand-in for Aurora IMUI's MessageListStyle (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.messages;

/**
 * Display options of a MessageList, handed to every holder through
 * MsgListAdapter.DefaultMessageViewHolder.applyStyle. This app's holders read none, so it holds none.
 */
public class MessageListStyle {
}
