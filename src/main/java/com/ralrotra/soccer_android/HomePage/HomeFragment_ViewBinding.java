/*
 * Connects a HomeFragment's view fields to the views of its inflated layout, and later clears
 * them. The constructor looks up each layout ID under the given root view and stores the typed
 * result directly in the fragment's field, so the fragment can use those fields only after this
 * object is built. unbind sets each of those fields back to null and may run only once per
 * instance.
 */
package com.ralrotra.soccer_android.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.ralrotra.soccer_android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. It is non-null from construction until unbind,
   * which relies on the null value to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each lookup fails with an exception naming the quoted field if the ID is missing under source
   * or the view found is not of the requested class. The layout must therefore contain all of
   * these IDs with matching types. The assignments go straight to the target's fields, so those
   * fields cannot be private.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.upBanner = Utils.findRequiredViewAsType(source, R.id.up_banner, "field 'upBanner'", UltraViewPager.class);
    target.upExpert = Utils.findRequiredViewAsType(source, R.id.up_expert, "field 'upExpert'", UltraViewPager.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.tvRankTotal = Utils.findRequiredViewAsType(source, R.id.tv_rank_total, "field 'tvRankTotal'", TextView.class);
    target.lookmorematch = Utils.findRequiredViewAsType(source, R.id.look_more_match, "field 'lookmorematch'", TextView.class);
    target.lookmoredata = Utils.findRequiredViewAsType(source, R.id.look_more_data, "field 'lookmoredata'", TextView.class);
    target.rvElect = Utils.findRequiredViewAsType(source, R.id.rv_elect, "field 'rvElect'", RecyclerView.class);
    target.swipeHome = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipeHome'", SwipeRefreshLayout.class);
    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.tlExpert = Utils.findRequiredViewAsType(source, R.id.tl_expert, "field 'tlExpert'", TabLayout.class);
    target.vpExpert = Utils.findRequiredViewAsType(source, R.id.vp_expert, "field 'vpExpert'", ViewPager.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan_list, "field 'rvPlanList'", RecyclerView.class);
    target.zqfenxiRecycler = Utils.findRequiredViewAsType(source, R.id.zqfenxiRecycler, "field 'zqfenxiRecycler'", RecyclerView.class);
    // rv_hot_list is looked up as an UltraViewPager, not a RecyclerView, so the fragment's field
    // must have a type that accepts that pager.
    target.rvHotList = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rvHotList'", UltraViewPager.class);
    target.tvPlanListTotal = Utils.findRequiredViewAsType(source, R.id.tv_plan_list_total, "field 'tvPlanListTotal'", TextView.class);
    target.llPlanList = Utils.findRequiredViewAsType(source, R.id.ll_plan_list, "field 'llPlanList'", LinearLayout.class);
    target.llHotList = Utils.findRequiredViewAsType(source, R.id.ll_hot_list, "field 'llHotList'", LinearLayout.class);
    target.imgAI = Utils.findRequiredViewAsType(source, R.id.img_ai, "field 'imgAI'", ImageView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'imgChat'", ImageView.class);
    target.peoplebanner = Utils.findRequiredViewAsType(source, R.id.new_people_banner, "field 'peoplebanner'", ImageView.class);
    target.tlElect = Utils.findRequiredViewAsType(source, R.id.tl_elect, "field 'tlElect'", TabLayout.class);
  }

  /**
   * The target is copied to a local and the stored reference cleared before the fields are nulled.
   * A second call then finds null and throws instead of clearing again. Afterwards the fragment no
   * longer holds references into the released view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.upBanner = null;
    target.upExpert = null;
    target.tvRankName = null;
    target.tvRankTotal = null;
    target.lookmorematch = null;
    target.lookmoredata = null;
    target.rvElect = null;
    target.swipeHome = null;
    target.rvActivity = null;
    target.scrollView = null;
    target.rootView = null;
    target.tlExpert = null;
    target.vpExpert = null;
    target.rvPlanList = null;
    target.zqfenxiRecycler = null;
    target.rvHotList = null;
    target.tvPlanListTotal = null;
    target.llPlanList = null;
    target.llHotList = null;
    target.imgAI = null;
    target.imgChat = null;
    target.peoplebanner = null;
    target.tlElect = null;
  }
}
