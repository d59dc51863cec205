/*
 * Builds a small context menu for a chat message and reports the chosen action to the caller
 * through OnTipsClickListener, as a string key plus the message. The type argument decides which
 * labels and keys the five text slots get, and isAdmin adds recall and ban slots for types 1 and
 * 2. None of the click handlers here acts on the message or closes the popup; the listener decides
 * what happens. The context must be an Activity for the alpha handling in dismiss.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.MyMessage;
import com.ralrotra.soccer_android.R;

public class ChatOpreatePopupWindow extends PopupWindow {
    private Context context;
    private TextView tvTip1, tvTip2, tvTip3, tvTip4, tvTip5;
    /**
     * The menu variant is 1, 2 or 3. Any other value leaves the layout's default texts with no
     * click handlers attached.
     */
    private int type;
    private MyMessage message;
    private OnTipsClickListener onTipsClickListener;
    private boolean isAdmin;

    public ChatOpreatePopupWindow(Context context, boolean isAdmin, int type, MyMessage message, OnTipsClickListener onTipsClickListener) {
        super(context);
        this.context = context;
        this.type = type;
        this.message = message;
        this.onTipsClickListener = onTipsClickListener;
        this.isAdmin = isAdmin;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_opreator, null);
        setContentView(view);
        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();
        backgroundAlpha(1f);
        // The transparent background, together with outside touch being enabled, lets a tap
        // outside the menu close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        tvTip1 = view.findViewById(R.id.tv_tip1);
        tvTip2 = view.findViewById(R.id.tv_tip2);
        tvTip3 = view.findViewById(R.id.tv_tip3);
        tvTip4 = view.findViewById(R.id.tv_tip4);
        tvTip5 = view.findViewById(R.id.tv_tip5);

        // Type 1 maps the first three slots to copy, delete and report. For example, tapping the
        // first slot calls onclick("copy", message).
        if (type == 1) {
            // Admins get slots four and five as withback and forbid. For other users those slots
            // are set to GONE, so they take no space.
            if (isAdmin) {
                tvTip4.setText("撤销");
                tvTip4.setOnClickListener(v -> {
                    onTipsClickListener.onclick("withback", message);
                });

                tvTip5.setText("封号");
                tvTip5.setOnClickListener(v -> {
                    onTipsClickListener.onclick("forbid", message);
                });
            } else {
                tvTip4.setVisibility(View.GONE);
                tvTip5.setVisibility(View.GONE);
            }

            tvTip1.setText("复制");
            tvTip2.setText("删除");
            tvTip3.setText("举报");

            tvTip1.setOnClickListener(v -> {
                onTipsClickListener.onclick("copy", message);
            });

            tvTip2.setOnClickListener(v -> {
                onTipsClickListener.onclick("delete", message);
            });

            tvTip3.setOnClickListener(v -> {
                onTipsClickListener.onclick("report", message);
            });
        } else if (type == 2) {
            if (isAdmin) {
                tvTip4.setText("撤销");
                tvTip4.setOnClickListener(v -> {
                    onTipsClickListener.onclick("withback", message);
                });

                tvTip5.setText("封号");
                tvTip5.setOnClickListener(v -> {
                    onTipsClickListener.onclick("forbid", message);
                });
            } else {
                tvTip4.setVisibility(View.GONE);
                tvTip5.setVisibility(View.GONE);
            }

            tvTip1.setText("删除");
            tvTip2.setText("举报");
            tvTip3.setText("转发");

            tvTip1.setOnClickListener(v -> {
                onTipsClickListener.onclick("delete", message);
            });

            tvTip2.setOnClickListener(v -> {
                onTipsClickListener.onclick("report", message);
            });

            tvTip3.setOnClickListener(v -> {
                onTipsClickListener.onclick("trans", message);
            });
        } else if (type == 3) {
            tvTip3.setVisibility(View.GONE);
            tvTip4.setVisibility(View.GONE);
            tvTip5.setVisibility(View.GONE);

            tvTip1.setText("转发");
            tvTip2.setText("删除");
            tvTip1.setOnClickListener(v -> {
                onTipsClickListener.onclick("trans", message);
            });
            tvTip2.setOnClickListener(v -> {
                onTipsClickListener.onclick("delete", message);
            });
        }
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
     * Receives the action key (copy, delete, report, trans, withback or forbid) and the message
     * the menu was opened for.
     */
    public interface OnTipsClickListener {
        void onclick(String type, MyMessage msg);
    }
}
