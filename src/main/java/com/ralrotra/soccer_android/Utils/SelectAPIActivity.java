/*
 * Lists a fixed set of server base URLs and lets the user pick one for the app to use. The URLs
 * are shown in a RecyclerView through a private adapter and holder pair. ButterKnife fills the
 * list view field once the layout is set. Tapping a row stores that URL in the global
 * Constants.WEEX_SERVER_DEBUG and closes the activity, so the choice takes effect wherever that
 * value is read later.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.BaseAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.OnRecyclerviewitemClickListener;
import com.ralrotra.soccer_android.Widget.Holders.CommonViewHolder;

import io.realm.RealmList;

public class SelectAPIActivity extends AppCompatActivity {


    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.rl_api)
    RecyclerView rlAPI;
    private LinearLayoutManager manager;
    private APIAdapter apiAdapter;
    /**
     * The order of these entries is the order of the rows, and a row's position indexes straight
     * back into this list when it is tapped.
     */
    private RealmList<String> list = new RealmList<String>() {{
        add("http://192.168.1.161:8081/dist/weex/");
        add("http://192.168.1.127:8081/dist/weex/");
        add("http://192.168.1.130:8081/dist/weex/");
        add("http://192.168.1.136:8081/dist/weex/");
        add("https://staging.backend.example/native/");
        add("https://service.backend.example/native/");
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_api);
        // Must run after setContentView and before rlAPI is used below, or rlAPI is still null.
        ButterKnife.bind(this);
        SelectAPIActivity activity = this;
        // The listener maps the tapped position back to its URL, so tapping row 0 picks the first
        // entry. The selection is a static write, so it outlives this activity.
        apiAdapter = new APIAdapter(list, (view, position) -> {
            Constants.WEEX_SERVER_DEBUG = activity.list.get(position);
            this.finish();
        });
        manager = new LinearLayoutManager(this);
        rlAPI.setAdapter(apiAdapter);
        rlAPI.setLayoutManager(manager);
        apiAdapter.notifyDataSetChanged();
        // Hides the adapter's footer row, so only URL rows are shown.
        apiAdapter.isFooterVisible(false);

    }



    /**
     * Only supplies how holders are built; the list data and click handling go to the BaseAdapter
     * constructor.
     */
    private class APIAdapter extends BaseAdapter<String, APIHolder> {

        @Override
        protected APIHolder initViewHolder(ViewGroup parent, int viewType) {
            return new APIHolder(parent.getContext(), parent);
        }

        public APIAdapter(RealmList<String> data, OnRecyclerviewitemClickListener onItemClickListener) {
            super(data, onItemClickListener);
        }
    }

    /**
     * Shows one URL per row.
     */
    private class APIHolder extends CommonViewHolder<String> {

        TextView tvAPI;

        public APIHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_api);
        }

        @Override
        public void bindData(String s) {
            tvAPI.setText(s);
        }

        @Override
        protected void initView() {
            // bindData relies on tvAPI having been looked up here first.
            tvAPI = (TextView) itemView.findViewById(R.id.tv_api);
        }
    }

}
