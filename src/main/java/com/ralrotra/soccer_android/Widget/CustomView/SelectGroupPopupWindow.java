/*
 * Shows a fixed-size popup with a grid of groups. Tapping a cell toggles that group's isChack
 * flag. The start button hands the checked groups to a listener. The toggle handler writes the
 * flag straight onto the shared GroupInfo objects, updates a running count in the button label and
 * redraws every cell. NotJoinHolder reads the same flag to choose the icon, text color and border.
 * The start handler dismisses first, then collects every checked item from list. dismiss resets
 * the host window alpha that backgroundAlpha may have lowered, and both cast context to Activity.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotra.soccer_android.Models.GroupInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DisplayUtil;
import com.ralrotra.soccer_android.Widget.Adapters.BaseAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.OnRecyclerviewitemClickListener;
import com.ralrotra.soccer_android.Widget.Holders.CommonViewHolder;

import io.realm.RealmList;

public class SelectGroupPopupWindow extends PopupWindow {
    private ImageView imgClose;
    private RecyclerView rvGroup;
    private Button btnStart;
    private Context context;
    private GridLayoutManager manager;
    private NotJoinAdapter adapter;
    /**
     * Held by reference, not copied, so toggling a cell changes the caller's GroupInfo objects,
     * and the flags stay set after the popup closes.
     */
    private RealmList<GroupInfo> list;
    /**
     * One instance is reused: each start press clears it and refills it, so the listener gets the
     * same list object every time.
     */
    private RealmList<GroupInfo> selectList =new RealmList<>();
    /**
     * Starts at 0 and changes only by one per tap in this popup; it is used only for the button
     * label, while the selection handed out is rebuilt from the flags.
     */
    private int count = 0;
    public SelectGroupPopupWindow(Context context, RealmList<GroupInfo> list) {
        super(context);
        this.context=context;
        this.list=list;
        // init reads context and list, so both must be assigned before it runs.
        init();
    }

    public interface OnStartClickListener {
        void onClick(RealmList<GroupInfo> groupInfoList);
    }

    private OnStartClickListener listener;

    public void setListener(OnStartClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_group, null);
        setContentView(view);
        // 300 by 320 dp, converted to pixels for the current screen density by DisplayUtil.
        setWidth(DisplayUtil.getPxByDp(context, 300));
        setHeight(DisplayUtil.getPxByDp(context, 320));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        update();
        rvGroup = view.findViewById(R.id.rv_group);
        btnStart = view.findViewById(R.id.btn_start);
        imgClose = view.findViewById(R.id.img_close);
        // Example: tapping two unchecked cells takes count from 0 to 2 and the label to "(2)".
        // Tapping one of them again clears its flag and gives "(1)". notifyDataSetChanged then
        // rebinds all cells so every border and icon matches its flag.
        adapter = new NotJoinAdapter(list, (view1, positon) -> {
            if (list.get(positon).isChack()) {
                list.get(positon).setChack(false);
                count--;
            } else {
                list.get(positon).setChack(true);
                count++;
            }
            btnStart.setText("马上开始群聊(" + count+")");
            adapter.notifyDataSetChanged();
        });
        // Three columns, so the groups are laid out three per row.
        manager = new GridLayoutManager(context, 3);
        adapter.isFooterVisible(false);
        rvGroup.setNestedScrollingEnabled(false);
        rvGroup.setAdapter(adapter);
        rvGroup.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
        // Nothing is collected when no listener is set. The selection comes from the isChack flags
        // in list order, not from count.
        btnStart.setOnClickListener(view1 -> {
            dismiss();
            if (listener != null) {
                selectList.clear();
                for(GroupInfo info:list){
                    if (info.isChack()){
                        selectList.add(info);
                    }
                }
                listener.onClick(selectList);
            }
        });
        imgClose.setOnClickListener(view1 -> dismiss());
    }

    /**
     * Sets the host window's alpha, in the range 0.0 to 1.0; context must be an Activity, or the
     * cast throws ClassCastException.
     */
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

    /**
     * Passes the shared list and the toggle handler to BaseAdapter and builds each grid cell as a
     * NotJoinHolder.
     */
    public class NotJoinAdapter extends BaseAdapter<GroupInfo, NotJoinHolder> {

        public NotJoinAdapter(RealmList<GroupInfo> list, OnRecyclerviewitemClickListener listener) {
            super(list, listener);
        }

        @Override
        protected NotJoinHolder initViewHolder(ViewGroup parent, int viewType) {
            return new NotJoinHolder(parent.getContext(), parent);
        }
    }

    public class NotJoinHolder extends CommonViewHolder<GroupInfo> {
        private ImageView imgIcon;
        private ImageView imgChaeck;
        private TextView tvGroup;
        private View view;

        public NotJoinHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_select_group);

        }

        @Override
        public void bindData(GroupInfo groupInfo) {
            Glide.with((Context) context).load(groupInfo.getFaceUrl()).apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_user).error(R.mipmap.icon_default_user)).into(imgIcon);
            if (groupInfo.isChack()) {
                imgChaeck.setImageResource(R.mipmap.yes);
                tvGroup.setTextColor(context.getResources().getColor(R.color.red_e94444));
                view.setBackgroundResource(R.drawable.bg_red);
            } else {
                imgChaeck.setImageResource(R.mipmap.no);
                tvGroup.setTextColor(context.getResources().getColor(R.color.black));
                view.setBackgroundResource(R.drawable.bg_grey);
            }
            tvGroup.setText(groupInfo.getGroupName());
        }

        @Override
        protected void initView() {
            imgIcon = itemView.findViewById(R.id.img_group_icon);
            imgChaeck = itemView.findViewById(R.id.img_chack);
            tvGroup = itemView.findViewById(R.id.tv_group_name);
            view = itemView.findViewById(R.id.view_border);
        }
    }
}
