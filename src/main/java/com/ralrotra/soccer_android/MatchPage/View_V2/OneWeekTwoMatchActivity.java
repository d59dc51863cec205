/*
 * Shows a list of team entries from a weekly fetch in a RecyclerView. onCreate binds the views,
 * makes the back icon close the screen, starts the request, then attaches an adapter built over
 * dataList. When the response arrives, its teams replace the contents of dataList and are passed
 * to the adapter.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Models.OneWeekBean;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.OneWeekTwoMatchAdapter;

import java.util.ArrayList;
import java.util.List;

public class OneWeekTwoMatchActivity extends BasicActivity {

    @BindView(R.id.view_statusbar)
    View viewStatusbar;
    @BindView(R.id.zixunback)
    ImageView zixunback;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rlv_match)
    RecyclerView rlvMatch;


    /**
     * The same list instance is given to the adapter and refilled by the response callback, so it
     * is never reassigned.
     */
    private List<OneWeekBean.TeamsBean> dataList = new ArrayList<>();
    private OneWeekTwoMatchAdapter oneWeekTwoMatchAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_week_two_match);
        ButterKnife.bind(this);
        zixunback.setOnClickListener(view -> finish());
        getMatchData();
        oneWeekTwoMatchAdapter=new OneWeekTwoMatchAdapter(dataList);
        rlvMatch.setAdapter(oneWeekTwoMatchAdapter);
    }

    private void getMatchData() {
        RecommendObservable<OneWeekBean> observable = new RecommendObservable<OneWeekBean>(getContext()) {

            @Override
            protected void onResponse(OneWeekBean oneWeekBean) {
                // Clearing first makes a repeated response replace the rows instead of appending
                // to them.
                dataList.clear();
                dataList.addAll(oneWeekBean.getTeams());
                oneWeekTwoMatchAdapter.setNewData(dataList);
                Log.d("OneWeekTwoMatchActivity","oneWeekBean.getTeams().size():"+oneWeekBean.getTeams().size());
            }

            @Override
            protected void onErrors(Throwable e) {

            }
        };
        // Runs the request built by getOneWeek and routes its result to onResponse or its failure
        // to onErrors.
        observable.excuteRxJava(observable.getOneWeek());
    }


}
