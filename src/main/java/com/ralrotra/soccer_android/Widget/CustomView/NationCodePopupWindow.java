/*
 * Lists country entries with their Chinese name and phone code in a full-screen popup and reports
 * the tapped entry to a select listener. Tapping the root layout dismisses the popup, but choosing
 * an entry does not, so the listener must close it if that is wanted. backgroundAlpha dims the
 * host window and dismiss restores full opacity; both cast the context to Activity, so it must be
 * one.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.NationCodeInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.BaseAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.OnRecyclerviewitemClickListener;
import com.ralrotra.soccer_android.Widget.Holders.CommonViewHolder;

import io.realm.RealmList;

public class NationCodePopupWindow extends PopupWindow {

    private Context context;
    private LinearLayout ll;
    private RecyclerView rvNation;
    private NationAdapter adapter;
    private LinearLayoutManager manager;
    private OnSelectListener selectListener;
    /**
     * The same RealmList backs the adapter and the click lookup, so a clicked position indexes
     * this list directly.
     */
    private RealmList<NationCodeInfo> list;
    private int tag;

    /**
     * Can be set at any time after construction because the click lambda reads the field when the
     * tap happens; while it is unset, taps are ignored.
     */
    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public NationCodePopupWindow(Context context, RealmList<NationCodeInfo> list, int tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_nation, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();

        rvNation = view.findViewById(R.id.rv_nation);
        ll = view.findViewById(R.id.ll_root);
        // Only clicks that reach the root layout itself, not those handled by list rows, close the
        // popup.
        ll.setOnClickListener(v -> {
            dismiss();
        });
        adapter = new NationAdapter(list, (v, position) -> {
            if (selectListener != null)
                selectListener.select(list.get(position));
        });

        manager = new LinearLayoutManager(context);
        adapter.isFooterVisible(false);
        rvNation.setAdapter(adapter);
        rvNation.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void select(NationCodeInfo nationCodeInfo);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Creates one NationHolder per row; the data and click wiring come from the base adapter.
     */
    private class NationAdapter extends BaseAdapter<NationCodeInfo, NationHolder> {

        public NationAdapter(RealmList<NationCodeInfo> data, OnRecyclerviewitemClickListener listener) {
            super(data, listener);
        }

        @Override
        protected NationHolder initViewHolder(ViewGroup parent, int viewType) {
            return new NationHolder(parent.getContext(), parent);
        }
    }

    private class NationHolder extends CommonViewHolder<NationCodeInfo> {

        private TextView tvName;
        private TextView tvCode;

        public NationHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_nation);
        }

        /**
         * Uses tvName and tvCode, so initView must have run before any binding.
         */
        @Override
        public void bindData(NationCodeInfo data) {
            tvName.setText(data.getName_zh());
            tvCode.setText(data.getPhone_code());
        }

        @Override
        protected void initView() {
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }

}
