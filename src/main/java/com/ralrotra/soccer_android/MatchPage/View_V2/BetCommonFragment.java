/*
 * Shows one category of betting odds for a single match in a RecyclerView. onCreateView reads the
 * category code and the match JSON from the arguments, clears the shared list, starts the request
 * in loadData and then builds the adapter in initView. When the response arrives, onResponse marks
 * each row with delta values of -1, 0 or 1 that compare the early line and prices with today's. It
 * then appends the rows to the list and refreshes the adapter. Tapping a row opens WeexActivity
 * with the whole list as JSON and the tapped position.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.CommonBetInfo;
import com.ralrotra.soccer_android.Models.CommonBetWrapperInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Network.OddsObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.BetProAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.OnRecyclerviewitemClickListener;

import io.realm.RealmList;

public class BetCommonFragment extends BaseFragment {

    @BindView(R.id.rv_bet)
    RecyclerView rvBet;
    @BindView(R.id.tv_title_now)
    TextView tvTitleNow;
    @BindView(R.id.bet_home_name)
    TextView mBetHomeName;
    @BindView(R.id.bet_away_name)
    TextView mBetAwayName;


    /**
     * Created in initView with a layout code that depends on fragName; onResponse calls
     * notifyDataSetChanged on it, so it must be set before the first response is handled.
     */
    BetProAdapter adapter;
    private LinearLayoutManager manager;

    /**
     * Shared by the adapter and the item click handlers; responses append to it, and onCreateView
     * clears it before each new load.
     */
    RealmList<CommonBetInfo> list = new RealmList<>();
    /**
     * Match status taken from the parsed arguments; it is only used to choose the title label.
     */
    private String status;

    /**
     * Category code from the "bet_cate" argument: "as", "ou" and "eu" select the Asian, over/under
     * or European rows in loadData and the adapter variant in initView.
     */
    String fragName;

    private SingleMatchInfo matchInfo;
    /**
     * Id of the match that loadData sends with the odds request.
     */
    private long matchID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bet_common, container, false);
        ButterKnife.bind(this, view);
        // The arguments must carry both strings, and the match JSON must parse into a
        // SingleMatchInfo, because its id and status are read straight away.
        fragName = getArguments().getString("bet_cate");
        matchInfo = new Gson().fromJson(getArguments().getString("marchinfo"), new TypeToken<SingleMatchInfo>() {
        }.getType());
        matchID = matchInfo.getId();
        status = matchInfo.getStatus();
        // The title shows one label when the status equals this exact string and the other label
        // for every other status, including null.
        if ("完场".equals(status)) {
            tvTitleNow.setText("终止");
        } else {
            tvTitleNow.setText("即时");
        }
        // The list is a field that outlives the view, so clearing it here keeps rows from an
        // earlier view of this fragment instance from showing twice when the view is recreated.
        list.clear();
        // The request is only started here; onResponse relies on the adapter that initView creates
        // on the next line.
        loadData();
        initView();
        return view;
    }

    /**
     * Shows the loading state and requests the odds for matchID; the response is handled according
     * to fragName, and an error shows a retry button that calls this method again.
     */
    final void loadData() {
        showLoading();
        OddsObservable observable = new OddsObservable<CommonBetWrapperInfo>(getContext()) {
            @Override
            protected void onResponse(CommonBetWrapperInfo data) {
                hideLoading();
                // A fragName other than the three cases adds nothing, but the adapter is still
                // refreshed after the switch.
                switch (fragName) {
                    case "as": {
                        for (CommonBetInfo rl :data.getAsian()) {
                            // Without both goal lines there is nothing to compare, so all three
                            // deltas are 0 for this row.
                            if (rl.getEarly_goal() == null || rl.getToday_goal() == null){
                                rl.setDelta1(0);
                                rl.setDelta2(0);
                                rl.setDelta3(0);
                                continue;
                            }

                            float float1 = 0, float2 = 0;
                            // If a goal line does not parse, its float keeps 0 and the comparison
                            // below uses that 0; for example, early "0.5" with an unparsable today
                            // value gives 0.5 > 0 and delta2 = -1.
                            try {
                                float1 = Float.parseFloat(rl.getEarly_goal());
                                float2 = Float.parseFloat(rl.getToday_goal());
                            } catch (NumberFormatException e) {
                            }
                            Log.d("vh", "float: " + float1 + " / " + float2);
                            // A changed goal line marks only delta2: early 0.5 and today 0.25
                            // gives -1, while early 0.25 and today 0.5 gives 1; the price deltas
                            // are 0 in either case.
                            if (float1 > float2) {
                                rl.setDelta2(-1);
                                rl.setDelta1(0);
                                rl.setDelta3(0);
                            } else if (float1 < float2) {
                                rl.setDelta2(1);
                                rl.setDelta1(0);
                                rl.setDelta3(0);
                            } else {
                                rl.setDelta2(0);
                                // A null or non-numeric home or away price leaves delta1 and
                                // delta3 at 0.
                                try {
                                    // With the same goal line, delta1 tracks the home price and
                                    // delta3 the away price, -1 when the early value is above
                                    // today's; for example, early 0.90 and today 0.85 gives delta1
                                    // = -1.
                                    if (Float.parseFloat(rl.getEarly_home()) > Float.parseFloat(rl.getToday_home())) {
                                        rl.setDelta1(-1);
                                    } else if (Float.parseFloat(rl.getEarly_home()) < Float.parseFloat(rl.getToday_home())) {
                                        rl.setDelta1(1);
                                    } else {
                                        rl.setDelta1(0);
                                    }
                                    if (Float.parseFloat(rl.getEarly_away()) > Float.parseFloat(rl.getToday_away()))
                                        rl.setDelta3(-1);
                                    else if (Float.parseFloat(rl.getEarly_away()) < Float.parseFloat(rl.getToday_away()))
                                        rl.setDelta3(1);
                                    else rl.setDelta3(0);
                                } catch (NumberFormatException | NullPointerException e) {
                                    rl.setDelta1(0);
                                    rl.setDelta3(0);
                                }
                            }
                        }
                        // Rows are appended to the shared list only after their deltas are set,
                        // and the team names come from the same response.
                        list.addAll(data.getAsian());
                        mBetHomeName.setText(data.getTeams_info().getHome());
                        mBetAwayName.setText(data.getTeams_info().getAway());
                    }
                    break;
                    case "ou": {
                        for (CommonBetInfo rl : data.getOverunder()) {
                            String early_goal = rl.getEarly_goal();
                            String today_goal = rl.getToday_goal();

                            if (early_goal == null || today_goal == null) {
                                rl.setDelta1(0);
                                rl.setDelta2(0);
                                rl.setDelta3(0);
                                continue;
                            }

                            // The goal lines are compared as strings here, so "2.25" and "2/2.5"
                            // count as different and go to the midpoint branch; equal strings
                            // compare the over and under prices into delta1 and delta3.
                            if (early_goal.equals(today_goal)) {
                                    rl.setDelta2(0);
                                    if (Float.parseFloat(rl.getEarly_over()) > Float.parseFloat(rl.getToday_over()))
                                        rl.setDelta1(-1);
                                    else if (Float.parseFloat(rl.getEarly_over()) < Float.parseFloat(rl.getToday_over()))
                                        rl.setDelta1(1);
                                    else rl.setDelta1(0);
                                    if (Float.parseFloat(rl.getEarly_under()) > Float.parseFloat(rl.getToday_under()))
                                        rl.setDelta3(-1);
                                    else if (Float.parseFloat(rl.getEarly_under()) < Float.parseFloat(rl.getToday_under()))
                                        rl.setDelta3(1);
                                    else rl.setDelta3(0);
                                }
                            else {
                                // split lines such as "2/2.5" are compared by their midpoint
                                float early_goalFloat;
                                if (early_goal.contains("/")) {
                                    String[] allers = early_goal.split("/");
                                    // For example, "2/2.5" gives (2 + 2.5) / 2 = 2.25; a line with
                                    // a slash needs a number on each side of it.
                                    early_goalFloat = (Float.parseFloat(allers[0]) + Float.parseFloat(allers[1])) / 2;
                                } else {
                                    early_goalFloat = Float.parseFloat(early_goal);
                                }
                                float today_goalFloat;
                                if (today_goal.contains("/")) {
                                    String[] allers2 = today_goal.split("/");
                                    today_goalFloat = (Float.parseFloat(allers2[0]) + Float.parseFloat(allers2[1])) / 2;
                                } else {
                                    today_goalFloat = Float.parseFloat(today_goal);
                                }
                                // A higher early midpoint, for example 2.5 against 2.25, gives
                                // delta2 = -1 and zeroes the price deltas; a lower one gives 1.
                                if (early_goalFloat > today_goalFloat) {
                                    rl.setDelta2(-1);
                                    rl.setDelta1(0);
                                    rl.setDelta3(0);
                                } else if (early_goalFloat < today_goalFloat) {
                                    rl.setDelta2(1);
                                    rl.setDelta1(0);
                                    rl.setDelta3(0);
                                }
                            }
                        }

                        list.addAll(data.getOverunder());
                        mBetHomeName.setText(data.getTeams_info().getHome());
                        mBetAwayName.setText(data.getTeams_info().getAway());
                    }
                    break;
                    case "eu": {
                        // A row with a home, draw or away value that does not parse as a float
                        // gets all three deltas set to 0.
                        for (CommonBetInfo rl : data.getEurope()) {
                            try {
                                // Home, draw and away are each compared on their own into delta1,
                                // delta2 and delta3, with -1 when the early odds are above
                                // today's; for example, home early 2.10 and today 1.95 gives
                                // delta1 = -1.
                                if (Float.parseFloat(rl.getEarly_home()) > Float.parseFloat(rl.getToday_home()))
                                    rl.setDelta1(-1);
                                else if (Float.parseFloat(rl.getEarly_home()) < Float.parseFloat(rl.getToday_home()))
                                    rl.setDelta1(1);
                                else rl.setDelta1(0);
                                if (Float.parseFloat(rl.getEarly_draw()) > Float.parseFloat(rl.getToday_draw()))
                                    rl.setDelta2(-1);
                                else if (Float.parseFloat(rl.getEarly_draw()) < Float.parseFloat(rl.getToday_draw()))
                                    rl.setDelta2(1);
                                else rl.setDelta2(0);
                                if (Float.parseFloat(rl.getEarly_away()) > Float.parseFloat(rl.getToday_away()))
                                    rl.setDelta3(-1);
                                else if (Float.parseFloat(rl.getEarly_away()) < Float.parseFloat(rl.getToday_away()))
                                    rl.setDelta3(1);
                                else rl.setDelta3(0);
                            } catch (NumberFormatException | NullPointerException e) {
                                rl.setDelta1(0);
                                rl.setDelta2(0);
                                rl.setDelta3(0);
                            }
                        }
                        list.addAll(data.getEurope());
                        mBetHomeName.setText(data.getTeams_info().getHome());
                        mBetAwayName.setText(data.getTeams_info().getAway());
                    }
                    break;
                }
                // Runs once per response whatever the category, so the RecyclerView picks up the
                // appended rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onErrors(Throwable e) {
                LogUtils.d(e.getLocalizedMessage());
                // showError may return null, in which case no retry listener is attached.
                Button btn = BetCommonFragment.this.showError(handleError(e));
                if (btn != null)
                    btn.setOnClickListener(v -> loadData());
            }
        };
        // Builds the odds request for matchID and passes it to excuteRxJava, which starts it.
        observable.excuteRxJava(observable.getBetInfo_V2(matchID));

    }

    private void initView() {
        // The three cases differ only in the type extra sent to WeexActivity and the int passed to
        // BetProAdapter; any other fragName leaves adapter null, and the isFooterVisible call
        // below then throws.
        switch (fragName){
            case "as":
                adapter = new BetProAdapter(list, new OnRecyclerviewitemClickListener() {
                    @Override
                    public void click(View view, int position) {
                        Intent intent = new Intent(getContext(), WeexActivity.class);
                        intent.putExtra("js", "matchDetailLiveOdd.js");
                        intent.putExtra("type", "asian");
                        // The list is serialised at tap time, so the opened page receives every
                        // row loaded so far together with the tapped index.
                        intent.putExtra("oddlist", new Gson().toJson(list));
                        intent.putExtra("position", position);
                        startActivity(intent);

                    }
                }, 2);
                break;
            case "eu":
                adapter = new BetProAdapter(list, new OnRecyclerviewitemClickListener() {
                    @Override
                    public void click(View view, int position) {
                        Intent intent = new Intent(getContext(), WeexActivity.class);
                        intent.putExtra("js", "matchDetailLiveOdd.js");
                        intent.putExtra("type", "europe");
                        intent.putExtra("oddlist", new Gson().toJson(list));
                        intent.putExtra("position", position);
                        startActivity(intent);

                    }
                }, 1);
                break;
            case "ou":
                adapter = new BetProAdapter(list, new OnRecyclerviewitemClickListener() {
                    @Override
                    public void click(View view, int position) {
                        Intent intent = new Intent(getContext(), WeexActivity.class);
                        intent.putExtra("js", "matchDetailLiveOdd.js");
                        intent.putExtra("type", "overunder");
                        intent.putExtra("oddlist", new Gson().toJson(list));
                        intent.putExtra("position", position);
                        startActivity(intent);

                    }
                }, 3);
                break;
        }

        manager = new LinearLayoutManager(getContext());

        rvBet.setAdapter(adapter);
        rvBet.setLayoutManager(manager);
        rvBet.setNestedScrollingEnabled(false);
        adapter.isFooterVisible(false);


        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvBet.getContext(), manager.getOrientation());
        // Context.getDrawable(int) exists only from API 21, so older devices keep the divider's
        // default drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_table));
        }
        rvBet.addItemDecoration(itemDecoration);

    }
}
