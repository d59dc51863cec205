/*
 * Binds the views of UserNewFragment's layout to the fragment's fields, and later releases them.
 * The constructor looks up every view by id in the given root view, casts it to the declared type
 * and stores it straight into the fragment's package-visible fields. unbind reverses this by
 * nulling the same fields, so the fragment keeps no references to the old view tree. The two
 * methods form a strict pair: one construction, then at most one unbind, with the target field
 * recording which phase the binding is in.
 */
package com.ralrotra.soccer_android.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

/**
 * The fragment creates an instance when its layout is inflated and keeps it as an Unbinder until
 * its view is torn down.
 */
public class UserNewFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind runs. Null means the bindings are already
   * cleared, and unbind relies on that to reject a second call.
   */
  private UserNewFragment target;

  @UiThread
  public UserNewFragment_ViewBinding(UserNewFragment target, View source) {
    this.target = target;

    // The lookups are independent, so their order does not matter. Each assignment writes directly
    // into the fragment, which is why these fields cannot be private there.
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.mllUserLogin = Utils.findRequiredViewAsType(source, R.id.userLogin, "field 'mllUserLogin'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_mine_setting, "field 'imgSetting'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.accountJifen = Utils.findRequiredViewAsType(source, R.id.accountJifen, "field 'accountJifen'", TextView.class);
    target.accountBi = Utils.findRequiredViewAsType(source, R.id.accountBi, "field 'accountBi'", TextView.class);
    target.biOne = Utils.findRequiredViewAsType(source, R.id.biOne, "field 'biOne'", TextView.class);
    target.biTwo = Utils.findRequiredViewAsType(source, R.id.biTwo, "field 'biTwo'", TextView.class);
    target.biThree = Utils.findRequiredViewAsType(source, R.id.biThree, "field 'biThree'", TextView.class);
    target.biFour = Utils.findRequiredViewAsType(source, R.id.biFour, "field 'biFour'", TextView.class);
    target.biFive = Utils.findRequiredViewAsType(source, R.id.biFive, "field 'biFive'", TextView.class);
    target.biSix = Utils.findRequiredViewAsType(source, R.id.biSix, "field 'biSix'", TextView.class);
    target.biSeven = Utils.findRequiredViewAsType(source, R.id.biSeven, "field 'biSeven'", TextView.class);
    target.biSevenBi = Utils.findRequiredViewAsType(source, R.id.biSevenBi, "field 'biSevenBi'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.imgOne, "field 'imgOne'", ImageView.class);
    // findRequiredView does no cast, so this field is a plain View and the layout may use any view
    // class for this id.
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.viewThree, "field 'viewThree'");
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.imgFour, "field 'imgFour'", ImageView.class);
    target.viewFour = Utils.findRequiredView(source, R.id.viewFour, "field 'viewFour'");
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.imgFive, "field 'imgFive'", ImageView.class);
    target.viewFive = Utils.findRequiredView(source, R.id.viewFive, "field 'viewFive'");
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.imgSix, "field 'imgSix'", ImageView.class);
    target.viewSix = Utils.findRequiredView(source, R.id.viewSix, "field 'viewSix'");
    target.imgSeven = Utils.findRequiredViewAsType(source, R.id.imgSeven, "field 'imgSeven'", ImageView.class);
    target.gotoRecharge = Utils.findRequiredViewAsType(source, R.id.gotoRecharge, "field 'gotoRecharge'", TextView.class);
    target.qiandaoNum = Utils.findRequiredViewAsType(source, R.id.qiandaoNum, "field 'qiandaoNum'", TextView.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.isVip, "field 'isVip'", ImageView.class);
    target.qiandaoRLOne = Utils.findRequiredViewAsType(source, R.id.qiandaoRLOne, "field 'qiandaoRLOne'", RelativeLayout.class);
    target.qiandaoRLTwo = Utils.findRequiredViewAsType(source, R.id.qiandaoRLTwo, "field 'qiandaoRLTwo'", RelativeLayout.class);
    // This id is looked up as a RelativeLayout, so the layout element must be a RelativeLayout or
    // a subclass, or binding throws.
    target.qiandaoclikeImg = Utils.findRequiredViewAsType(source, R.id.qiandaoclikeImg, "field 'qiandaoclikeImg'", RelativeLayout.class);
    target.myTask = Utils.findRequiredViewAsType(source, R.id.my_task, "field 'myTask'", RelativeLayout.class);
    target.myAttention = Utils.findRequiredViewAsType(source, R.id.my_attention, "field 'myAttention'", RelativeLayout.class);
    target.rlLookHis = Utils.findRequiredViewAsType(source, R.id.rl_look_his, "field 'rlLookHis'", RelativeLayout.class);
    target.buyList = Utils.findRequiredViewAsType(source, R.id.buy_list, "field 'buyList'", RelativeLayout.class);
    target.myRedPack = Utils.findRequiredViewAsType(source, R.id.my_red_pack, "field 'myRedPack'", RelativeLayout.class);
    target.mineMsg = Utils.findRequiredViewAsType(source, R.id.img_mine_message, "field 'mineMsg'", ImageView.class);
    // These two ids must be LinearLayouts in the layout, unlike the RelativeLayout rows above.
    target.sbpmone = Utils.findRequiredViewAsType(source, R.id.sbpmone, "field 'sbpmone'", LinearLayout.class);
    target.sbpmtwo = Utils.findRequiredViewAsType(source, R.id.sbpmtwo, "field 'sbpmtwo'", LinearLayout.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.imgSex, "field 'imgSex'", ImageView.class);
    target.showVipkuang = Utils.findRequiredViewAsType(source, R.id.showVipkuang, "field 'showVipkuang'", ImageView.class);
    target.messagePoint = Utils.findRequiredViewAsType(source, R.id.messagePoint, "field 'messagePoint'", TextView.class);
    target.usernewright = Utils.findRequiredViewAsType(source, R.id.usernewright, "field 'usernewright'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNewFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields are nulled, so a repeated call is rejected even if
    // the nulling below were interrupted.
    this.target = null;

    // Once this block runs, any fragment code that still touches these fields, for example a late
    // network callback, gets a NullPointerException. Such code needs to check its view state
    // first.
    target.rlAboutUs = null;
    target.mllUserLogin = null;
    target.imgAvatar = null;
    target.imgSetting = null;
    target.tvUsername = null;
    target.tvSubTitle = null;
    target.accountJifen = null;
    target.accountBi = null;
    target.biOne = null;
    target.biTwo = null;
    target.biThree = null;
    target.biFour = null;
    target.biFive = null;
    target.biSix = null;
    target.biSeven = null;
    target.biSevenBi = null;
    target.imgOne = null;
    target.viewOne = null;
    target.imgTwo = null;
    target.viewTwo = null;
    target.imgThree = null;
    target.viewThree = null;
    target.imgFour = null;
    target.viewFour = null;
    target.imgFive = null;
    target.viewFive = null;
    target.imgSix = null;
    target.viewSix = null;
    target.imgSeven = null;
    target.gotoRecharge = null;
    target.qiandaoNum = null;
    target.isVip = null;
    target.qiandaoRLOne = null;
    target.qiandaoRLTwo = null;
    target.qiandaoclikeImg = null;
    target.myTask = null;
    target.myAttention = null;
    target.rlLookHis = null;
    target.buyList = null;
    target.myRedPack = null;
    target.mineMsg = null;
    target.sbpmone = null;
    target.sbpmtwo = null;
    target.imgSex = null;
    target.showVipkuang = null;
    target.messagePoint = null;
    target.usernewright = null;
  }
}
