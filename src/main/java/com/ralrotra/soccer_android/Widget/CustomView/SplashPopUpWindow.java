/*
 * Full-screen popup that shows the splash layout, fades its image in, counts down and then closes
 * itself. Construction starts both the animation setup and the timer at once, whether or not the
 * popup has been shown yet. When the timer finishes it writes "0" and calls dismiss, which also
 * puts the host Activity's window alpha back to 1.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

public class SplashPopUpWindow extends PopupWindow {
    private ImageView imgStart;
    private TextView tvStart;
    private Context context;


    public SplashPopUpWindow(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_splash, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();
        imgStart = view.findViewById(R.id.img_start);
        tvStart = view.findViewById(R.id.tv_start_comedown);
        // Fades from 10% to full opacity over 2000 ms. The animation has no start time set, so it
        // runs from the first frame the image is drawn.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(2000);
        imgStart.setAnimation(alphaAnimation);
        // Runs for 4000 ms with a tick every 1000 ms.
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2950 ms left shows "2". The ticks therefore show
                // whole seconds counting down before onFinish sets "0".
                tvStart.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvStart.setText("0");
                dismiss();
            }
        };
        countDownTimer.start();
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) this.context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) this.context).getWindow().setAttributes(lp);
    }
}
