/*
 * Binds each annotated view field of RecommendActivity to the view with the matching id, and
 * clears those fields again later. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches the given view and assigns every field in turn.
 * Utils.findRequiredViewAsType fails when a required view is missing or has the wrong type. unbind
 * may only run once, because it nulls the stored target first and throws IllegalStateException on
 * any later call.
 */
package com.ralrotra.soccer_android.RecommendPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RecommendActivity target;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the failure message when the id is not found or the
        // view has the wrong type.
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detial_title, "field 'tvTitle'", TextView.class);
        target.rvPlanTabs = Utils.findRequiredViewAsType(source, R.id.rv_plan_tabs, "field 'rvPlanTabs'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvTime'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_plan_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvName'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.rlSingle = Utils.findRequiredViewAsType(source, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
        target.llSingleContainer = Utils.findRequiredViewAsType(source, R.id.ll_single_container, "field 'llSingleContainer'", LinearLayout.class);
        target.rlDouble = Utils.findRequiredViewAsType(source, R.id.rl_double, "field 'rlDouble'", RelativeLayout.class);
        target.lldDoubleContainer = Utils.findRequiredViewAsType(source, R.id.ll_double_container, "field 'lldDoubleContainer'", LinearLayout.class);
        target.tvStretegy = Utils.findRequiredViewAsType(source, R.id.tv_stretegy, "field 'tvStretegy'", TextView.class);
        target.tvDoubleType = Utils.findRequiredViewAsType(source, R.id.tv_double_type, "field 'tvDoubleType'", TextView.class);
        target.tvBetSpace = Utils.findRequiredViewAsType(source, R.id.tv_bet_space, "field 'tvBetSpace'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
        target.rlExpert = Utils.findRequiredViewAsType(source, R.id.rl_expert_info, "field 'rlExpert'", RelativeLayout.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.llExpertTips = Utils.findRequiredViewAsType(source, R.id.ll_expert_tips, "field 'llExpertTips'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendActivity target = this.target;
        // Guards against a second unbind, since target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once it is unbound.
        target.tvShare = null;
        target.root = null;
        target.tvTitle = null;
        target.rvPlanTabs = null;
        target.tvTime = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvIntro = null;
        target.rlSingle = null;
        target.llSingleContainer = null;
        target.rlDouble = null;
        target.lldDoubleContainer = null;
        target.tvStretegy = null;
        target.tvDoubleType = null;
        target.tvBetSpace = null;
        target.imgPic = null;
        target.tvReason = null;
        target.tvWatch = null;
        target.rlExpert = null;
        target.imgCollect = null;
        target.llExpertTips = null;
    }
}
