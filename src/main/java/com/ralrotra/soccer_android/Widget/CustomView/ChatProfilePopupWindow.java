/*
 * Shows a fixed-size profile card for a chat user, with nickname, intro and a circle-cropped
 * avatar loaded by Glide. The isAdmin flag decides whether the send-message button appears. A tap
 * on that button is forwarded to the optional OnSendMsgClick set through the setter. The close
 * icon dismisses the card, and dismiss restores the host Activity window alpha.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DisplayUtil;

public class ChatProfilePopupWindow extends PopupWindow {
    private Context context;
    private TextView tvName, tvIntro;
    private Button btnSend,btnReport,btnBlack;
    private boolean isAdmin;
    private ImageView imgClose, imgAvatar;
    private UserInfo userInfo;
    private OnSendMsgClick onSendMsgClick;
    private LinearLayout llNotAmdin;

    /**
     * The listener may be set at any time before the button is tapped; while it is null, a tap
     * does nothing.
     */
    public void setOnSendMsgClick(OnSendMsgClick onSendMsgClick){
        this.onSendMsgClick = onSendMsgClick;
    };

    public ChatProfilePopupWindow(Context context, boolean isAdmin, UserInfo userInfo) {
        super(context);
        this.context = context;
        this.isAdmin = isAdmin;
        this.userInfo = userInfo;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_profile, null);
        setContentView(view);
        // The card is 300 by 220 dp, converted to pixels for the current screen density.
        setWidth(DisplayUtil.getPxByDp(context,300));
        setHeight(DisplayUtil.getPxByDp(context,220));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();
        tvName = view.findViewById(R.id.tv_pop_nickname);
        tvIntro = view.findViewById(R.id.tv_pop_intro);
        btnSend = view.findViewById(R.id.tv_send_msg);
        imgClose = view.findViewById(R.id.img_pop_close);
        imgAvatar = view.findViewById(R.id.img_pop_avatar);
        llNotAmdin = view.findViewById(R.id.ll_not_admin);
        btnReport = view.findViewById(R.id.btn_report);
        btnBlack = view.findViewById(R.id.btn_black);

        // The send button is visible to admins and GONE for everyone else. The ll_not_admin row is
        // hidden in both branches.
        if (!isAdmin){
            btnSend.setVisibility(View.GONE);
            llNotAmdin.setVisibility(View.GONE);
        }else {
            llNotAmdin.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }

        // userInfo must be non-null here, since its fields are read directly.
        tvName.setText(userInfo.getNickName());
        Log.d("devlog", "userinfo===" + new Gson().toJson(userInfo));
        tvIntro.setText(userInfo.getDesc());
        // While the avatar loads, or if its URL fails, the default team icon is shown, cropped to
        // a circle.
        Glide.with(context).load(userInfo.getAvatar()).
                apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().
                        placeholder(R.mipmap.icon_team_default).error(R.mipmap.icon_team_default)).into(imgAvatar);
        imgClose.setOnClickListener(view1 -> {
            dismiss();
        });
        btnSend.setOnClickListener(v -> {
            if (onSendMsgClick!=null) onSendMsgClick.sendMsg();
        });
        userInfo.getSex();

    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Called when an admin taps the send-message button.
     */
    public interface OnSendMsgClick{
        void sendMsg();
    }
}
