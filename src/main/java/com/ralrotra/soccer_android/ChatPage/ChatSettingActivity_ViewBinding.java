/*
 * Fills the activity's eight bound view fields by id from a given view tree and clears them again
 * on unbind, so the activity can use them after ButterKnife.bind and must not after unbind.
 */
package com.ralrotra.soccer_android.ChatPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Uses the window's decor view as root so lookups cover the whole content set by
    // setContentView, which must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group_avatar, "field 'imgGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupIntro = Utils.findRequiredViewAsType(source, R.id.tv_group_intro, "field 'tvGroupIntro'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.tvGetMore = Utils.findRequiredViewAsType(source, R.id.tv_get_more, "field 'tvGetMore'", TextView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which is what lets a later call detect the cleared
    // state.
    this.target = null;

    target.tvMemberTitle = null;
    target.rvMember = null;
    target.imgGroup = null;
    target.tvGroupName = null;
    target.tvGroupIntro = null;
    target.btnDelete = null;
    target.tvGetMore = null;
    target.tvGroupTitle = null;
  }
}
