/*
 * Shows a fixed-size image ad popup whose tap opens either a Weex page or a banner page, depending
 * on the show type passed in. The constructor stores the image URL, link, name, type and extra
 * parameters, then init builds the view, loads the image with Glide and wires the click handlers.
 * The host context must be an Activity, because dismiss casts it to reset the window alpha.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.LoginNewActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.DisplayUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdvPopupWindow extends PopupWindow {
    private Context context;
    private ImageView imgAdv, imgClose;
    private String imgurl, linkurl, name;
    private int showType;
    private HashMap<String, String> params;

    public AdvPopupWindow(Context context, String imgurl, String linkurl, String name,int type, HashMap<String, String> params) {
        this.context = context;
        this.imgurl = imgurl;
        this.linkurl = linkurl;
        this.name = name;
        this.showType = type;
        this.params = params;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.adv_popup, null);
        setContentView(view);
        // The 320 by 480 dp size is converted to pixels, so the popup has the same physical size
        // on every screen density.
        setWidth(DisplayUtil.getPxByDp(context, 320));
        setHeight(DisplayUtil.getPxByDp(context, 480));
        setFocusable(true);
        setTouchable(true);
        // Outside taps are not used to close the popup; the close icon and the type 2 ad tap are
        // the paths here that call dismiss.
        setOutsideTouchable(false);
        update();

        imgClose = view.findViewById(R.id.pop_close);
        imgAdv = view.findViewById(R.id.img_adv);

        imgClose.setOnClickListener(view1 -> {
            dismiss();
        });

        Glide.with(context).load(imgurl).into(imgAdv);
        imgAdv.setOnClickListener(view1 -> {
            // Type 1 launches a Weex page named by the last path segment of linkurl, and type 2
            // opens linkurl in BannerDisplayActivity. Any other type makes the tap do nothing.
            if (showType==1){
                //跳转活动
                if (linkurl != null && imgurl != null) {
                    // For a linkurl of "a/b/match.js", the split gives ["a", "b", "match.js"], so
                    // the js extra becomes "match.js".
                    String[] split = linkurl.split("/");
                    // A logged-out user is sent to the registration screen and no page opens.
                    if (!UserManager.getInstance().isUserLogin()) {
                        IntentUtil.redirectToNextActivity(context, RegisterActivity.class);
                        return;
                    }

                    if (!UserManager.getInstance().isUserLogin()) {
                        IntentUtil.redirectToNextActivity(context, LoginNewActivity.class);
                        return;
                    }

                    // String.split drops trailing empty strings, so a link made only of slashes,
                    // such as "/", yields an empty array and nothing is launched.
                    if (split.length > 0) {
                        Intent intent = new Intent(context, WeexActivity.class);
                        intent.putExtra("js", split[split.length - 1]);
                        // Each entry of params becomes an extra: eid as a long, id as an int and
                        // every other key as a string. A non-numeric eid or id value throws
                        // NumberFormatException from the click handler.
                        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> next = iterator.next();
                            if ("eid".equals(next.getKey())) {
                                long eid = Long.parseLong(next.getValue());
                                intent.putExtra(next.getKey(), eid);
                            } else if ("id".equals(next.getKey())) {
                                int id = Integer.parseInt(next.getValue());
                                intent.putExtra(next.getKey(), id);
                            } else {
                                intent.putExtra(next.getKey(), next.getValue());
                            }
                        }
                        // Unlike the type 2 branch, this path leaves the popup showing after
                        // starting the activity.
                        context.startActivity(intent);
                    }
                }
            }else if (showType==2){
                if (linkurl != null && imgurl != null) {
                    Intent intent = new Intent(context, BannerDisplayActivity.class);
                    intent.putExtra("url",linkurl);
                    intent.putExtra("bannername",name);
                    context.startActivity(intent);
                    // Dismissing here also restores the host window alpha to 1.
                    dismiss();
                }
            }
        });
    }

    /**
     * Sets the alpha of the host Activity window, for example 0.5f to dim it while the popup
     * shows; dismiss resets it to 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The popup is removed first, then the host window is made fully opaque again, which
        // undoes any earlier backgroundAlpha call.
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }


}
