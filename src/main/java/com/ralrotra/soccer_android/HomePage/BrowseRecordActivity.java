/*
 * Loads the reading history once when opened and lists it; tapping a row's child view starts
 * NewsDetailActivity for that item. dataList is the one list the adapter draws, refilled by
 * getReadHistory on each response.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Models.ReadHistoryBean;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.ReadHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The user's reading history ("浏览记录"), newest first; a row opens the article. No extras.
 */
public class BrowseRecordActivity extends BasicActivity {

    private final List<ReadHistoryBean.ItemsBean> dataList = new ArrayList<>();
    private ReadHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_record);
        findViewById(R.id.zixunback).setOnClickListener(view -> finish());

        RecyclerView rvRecord = findViewById(R.id.rv_browse_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReadHistoryAdapter(R.layout.item_browse_record, dataList);
        // The listener is on item child views, so only clicks on children the adapter registers
        // open the article; position indexes dataList.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("id", dataList.get(position).getId());
            startActivity(intent);
        });
        rvRecord.setAdapter(adapter);
        getReadHistory();
    }

    private void getReadHistory() {
        showLoading();
        RecommendObservable<ReadHistoryBean> observable = new RecommendObservable<ReadHistoryBean>(getContext()) {
            @Override
            protected void onResponse(ReadHistoryBean bean) {
                hideLoading();
                // Cleared before refilling so a repeated response cannot duplicate rows; a null
                // bean or item list leaves it empty.
                dataList.clear();
                if (bean != null && bean.getItems() != null) {
                    dataList.addAll(bean.getItems());
                }
                // Only an empty result gets the centered empty-history text as the adapter's empty
                // view.
                if (dataList.isEmpty()) {
                    TextView empty = new TextView(getContext());
                    empty.setGravity(Gravity.CENTER);
                    empty.setText("暂无浏览记录");
                    adapter.setEmptyView(empty);
                }
                adapter.setNewData(dataList);
            }

            @Override
            protected void onErrors(Throwable e) {
                // On failure the list keeps what it had and the error text is shown as a toast.
                hideLoading();
                Toasty.error(getContext(), handleError(e)).show();
            }
        };
        observable.excuteRxJava(observable.getReadHistory());
    }
}
