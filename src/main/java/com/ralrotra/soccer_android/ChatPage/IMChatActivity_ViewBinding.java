/*
 * Looks up sixteen chat-screen views by id and stores them in IMChatActivity's fields, then clears
 * those fields again in unbind. The one-argument constructor searches the window's decor view, so
 * the activity's content must already be set when binding runs. unbind must follow binding and may
 * run only once, because it drops the target before it nulls the fields.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.messages.MessageList;

import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.HoldOnButton;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

/**
 * Binds IMChatActivity's message list, input bar, voice controls and picture preview;
 * ButterKnife.bind(this) finds this class by name.
 */
public class IMChatActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private IMChatActivity target;

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target) {
    // Delegates with the decor view as the root, so each id below is searched across the whole
    // window rather than inside one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not of the given class;
    // the quoted field name is what that error message reports.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'messageList'", MessageList.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSend'", Button.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPic'", ImageView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_goto_setting, "field 'imgSetting'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.imgShowImage = Utils.findRequiredViewAsType(source, R.id.img_show_image, "field 'imgShowImage'", ImageView.class);
    target.rlShowImage = Utils.findRequiredViewAsType(source, R.id.rl_show_image, "field 'rlShowImage'", RelativeLayout.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'tvChatTitle'", TextView.class);
    // ptrLayout and holdOnButton use the app's own widget classes, so the layout must declare
    // exactly those classes for these ids or the lookup throws.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'ptrLayout'", MySwipeRefreshLayout.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_keyborad_voice, "field 'imgVoice'", ImageView.class);
    target.holdOnButton = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'holdOnButton'", HoldOnButton.class);
    target.tvVoiceTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_tip, "field 'tvVoiceTip'", TextView.class);
    target.llVoiceTip = Utils.findRequiredViewAsType(source, R.id.ll_voice_tip, "field 'llVoiceTip'", LinearLayout.class);
    target.tvNewMsgHint = Utils.findRequiredViewAsType(source, R.id.tv_new_msg_hint, "field 'tvNewMsgHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMChatActivity target = this.target;
    // target is read and cleared first, so a second unbind finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; nothing may use them after
    // this point.
    target.messageList = null;
    target.tvSend = null;
    target.etInput = null;
    target.imgPic = null;
    target.imgSetting = null;
    target.rootView = null;
    target.imgEmoji = null;
    target.imgShowImage = null;
    target.rlShowImage = null;
    target.tvChatTitle = null;
    target.ptrLayout = null;
    target.imgVoice = null;
    target.holdOnButton = null;
    target.tvVoiceTip = null;
    target.llVoiceTip = null;
    target.tvNewMsgHint = null;
  }
}
