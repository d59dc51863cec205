/*
 * Shows a match's lineups as a fragment: both teams' formations, their starting players, their
 * substitutes side by side, and a per-team player data table switched by a radio group.
 * onCreateView reads the match from its arguments, resets every backing list, builds the adapters,
 * then starts one network request. The response goes to opreateData, which fills the shared lists
 * and notifies the adapters that already hold them. The adapters must exist before the response
 * arrives, because the callback writes into the same list objects and only calls
 * notifyDataSetChanged.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.AbilityInfo;
import com.ralrotra.soccer_android.Models.MatchSquadsInfo;
import com.ralrotra.soccer_android.Models.MatchWrapperInfo;
import com.ralrotra.soccer_android.Models.Playerinfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.ZhenRongInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Widget.Adapters.FormationAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.LineUpAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.PlayerAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.PlayerDataAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each adapter here is built once over a field list and never replaced, so any refresh must change
 * those list instances in place and then notify the adapter.
 */
public class PlayersFragment extends BaseFragment {

    @BindView(R.id.tbRecycler)
    RecyclerView tbRecycler;
    @BindView(R.id.sfRecycler)
    RecyclerView sfRecycler;
    @BindView(R.id.rv_formation_away)
    RecyclerView rvAway;
    @BindView(R.id.rv_formation_home)
    RecyclerView rvHome;
    @BindView(R.id.rv_player_data)
    RecyclerView rvPlayerData;

    @BindView(R.id.ll_player_data_title)
    LinearLayout llPlayerData;
    @BindView(R.id.rg_player_data)
    RadioGroup rgPlayerData;
    @BindView(R.id.ll_players_content)
    LinearLayout llPlayersContent;
    @BindView(R.id.home_dui)
    TextView mHomeDui;
    @BindView(R.id.away_dui)
    TextView mAwayDui;

    @BindView(R.id.ll_formation)
    LinearLayout llFormation;
    @BindView(R.id.ll_formation_title)
    RelativeLayout llFormationTitle;
    @BindView(R.id.ll_formation_content)
    LinearLayout llFormationContent;

    @BindView(R.id.ll_sub_title)
    LinearLayout llSubTitle;
    private PlayerAdapter adapterHStart, adapterHSub;
    private PlayerDataAdapter adapterPlayer;

    private FormationAdapter adapterA, adapterH;

    /**
     * listHome and listAway keep each team's full player data, and listShow is the list bound to
     * the data table; the tab listener copies one of the first two into listShow.
     */
    private RealmList<AbilityInfo> listHome = new RealmList<>();
    private RealmList<AbilityInfo> listAway = new RealmList<>();
    private RealmList<AbilityInfo> listShow = new RealmList<>();

    private LinearLayoutManager managerA, managerH, managerPlayer;

    /**
     * Formation rows for each side: drawFormation adds four inner lists (rows 1 to 4) to the list
     * of the side it is given.
     */
    private RealmList<RealmList<Integer>> listH_F = new RealmList<>();
    private RealmList<RealmList<Integer>> listA_F = new RealmList<>();
    private RealmList<Playerinfo> homeStart = new RealmList<>();
    private RealmList<Playerinfo> homeSub = new RealmList<>();
    private RealmList<Playerinfo> awayStart = new RealmList<>();
    private RealmList<Playerinfo> awaySub = new RealmList<>();
    private RealmList<Playerinfo> homeStartShow = new RealmList<>();

    private RealmList<Playerinfo> homeSubShow = new RealmList<>();
    /**
     * Cells for the two-column starters grid; opreateData appends home starters first and then
     * away starters, in response order.
     */
    private List<ZhenRongInfo> sfZhenrong = new ArrayList<>();
    /**
     * Cells for the two-column substitutes grid, read in pairs as home then away, with blank cells
     * of type -1 padding the shorter side.
     */
    private List<ZhenRongInfo> tbZhenrong = new ArrayList<>();
    private LineUpAdapter msfAdapter;
    private LineUpAdapter mtbAdapter;
    /**
     * Index 0 is the home tab and index 1 the away tab; setListener compares the checked id
     * against these two.
     */
    private int[] tabData = {R.id.rb_data_home, R.id.rb_data_away};

    private long matchID;
    private SingleMatchInfo matchInfo;


    /**
     * Inflates and binds the layout, then requires a JSON SingleMatchInfo string under "marchinfo"
     * in the arguments; missing arguments or a null string would fail before anything is shown. A
     * fragment can get onCreateView again on the same instance with its fields still filled, so
     * every list is cleared before reloading; without that, opreateData would append a second copy
     * of each row. The order is fixed: the adapters from initFormation and initPlayerList must
     * exist before loadData, whose callback notifies them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_players_new, container, false);
        ButterKnife.bind(this, view);


        Gson gson = new Gson();
        String data = getArguments().getString("marchinfo");
        matchInfo = gson.fromJson(data, new TypeToken<SingleMatchInfo>() {
        }.getType());

        this.matchID = matchInfo.getId();
        listHome.clear();
        listAway.clear();
        listShow.clear();
        listH_F.clear();
        listA_F.clear();
        homeStart.clear();
        homeSub.clear();
        awayStart.clear();
        awaySub.clear();
        homeStartShow.clear();
        homeSubShow.clear();
        sfZhenrong.clear();
        tbZhenrong.clear();
        initFormation();
        initPlayerList();
        loadData();
        setListener();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fires the "score_lineup" analytics event each time the page becomes visible to the user,
        // not once per creation.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            MicrospotUtils.pushCustomKVEvent(getContext(), "score_lineup");
        }
    }


    /**
     * 阵型的adapter以及playerdata的adapter
     */
    private void initFormation() {
        adapterA = new FormationAdapter(listA_F, "away");
        adapterH = new FormationAdapter(listH_F, "home");

        // Overriding canScrollHorizontally to false keeps each formation row still, so touches
        // fall through to the enclosing scroll view.
        managerA = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        managerH = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        // The away formation is laid out reversed and stacked from the end, so its rows run in the
        // opposite direction to the home side.
        managerA.setReverseLayout(true);
        managerA.setStackFromEnd(true);
        rvAway.setAdapter(adapterA);
        rvHome.setAdapter(adapterH);
        rvAway.setLayoutManager(managerA);
        rvHome.setLayoutManager(managerH);

        adapterA.isFooterVisible(false);
        adapterH.isFooterVisible(false);

        rvHome.setNestedScrollingEnabled(false);
        rvAway.setNestedScrollingEnabled(false);
        // Fixed size is valid here because adapter changes only alter item content, not the size
        // of these RecyclerViews.
        rvHome.setHasFixedSize(true);
        rvAway.setHasFixedSize(true);

        // The data table adapter reads listShow, so switching tabs only needs to refill that list
        // and notify.
        adapterPlayer = new PlayerDataAdapter(listShow);
        adapterPlayer.isFooterVisible(false);
        managerPlayer = new LinearLayoutManager(getContext());

        rvPlayerData.setAdapter(adapterPlayer);
        rvPlayerData.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvPlayerData.setLayoutManager(managerPlayer);
        rvPlayerData.setNestedScrollingEnabled(false);

        DividerItemDecoration spilt = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        if (Build.VERSION.SDK_INT >= 21) {
            spilt.setDrawable(getContext().getDrawable(R.drawable.divider_table));
        }

        // Two columns per row: in the substitutes grid, even positions are home players and odd
        // positions away players, which is why opreateData always appends in pairs.
        sfRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        sfRecycler.setNestedScrollingEnabled(false);
        msfAdapter = new LineUpAdapter(getContext(), sfZhenrong);
        sfRecycler.setAdapter(msfAdapter);
        // One decoration instance serves both lineup grids. Objects.requireNonNull throws at once
        // if the divider drawable can't be loaded.
        DividerItemDecoration otherDeco = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        otherDeco.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider)));
        sfRecycler.addItemDecoration(otherDeco);

        tbRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        tbRecycler.setNestedScrollingEnabled(false);
        mtbAdapter = new LineUpAdapter(getContext(), tbZhenrong);
        tbRecycler.setAdapter(mtbAdapter);

        tbRecycler.addItemDecoration(otherDeco);
    }

    /**
     * 球员名单初始化
     */
    private void initPlayerList() {
        // These adapters wrap homeStartShow and homeSubShow, which opreateData fills and then
        // notifies.
        adapterHStart = new PlayerAdapter(homeStartShow, "home");
        adapterHSub = new PlayerAdapter(homeSubShow, "home");
        ViewCompat.setNestedScrollingEnabled(rvAway, false);
        ViewCompat.setNestedScrollingEnabled(rvHome, false);
    }

    /**
     * Shows the loading state and requests the squads for matchID. On success the data goes
     * through opreateData before the loading state is hidden. On failure, the retry button
     * returned by showError calls loadData again, starting a fresh request.
     */
    final void loadData() {
        showLoading();
        MatchObservable observable = new MatchObservable<MatchWrapperInfo>(getContext()) {
            @Override
            protected void onResponse(MatchWrapperInfo response) {
                opreateData(response.getMatchSquads());
                Log.d("vh", new Gson().toJson(response.getMatchSquads().getHome()));
                hideLoading();
            }

            @Override
            protected void onErrors(Throwable t) {
                // showError may return null, and then no retry is offered.
                Button button = showError(handleError(t));
                if (button != null) {
                    button.setOnClickListener(v -> loadData());
                }
            }
        };
        Log.i("match_id", "" + matchID);
        observable.excuteRxJava(observable.getPlayersInfo(matchID));
    }

    /**
     * 这里对数据进行操作，分别插入到对应的数据结构当中
     */
    final void opreateData(MatchSquadsInfo data) {
        // The player data section is hidden only when both teams lack player data; one side
        // present is enough to show it.
        if (data.getHome().getPlayerData() == null && data.getAway().getPlayerData() == null) {
            llPlayersContent.setVisibility(View.GONE);
        } else {
            llPlayersContent.setVisibility(View.VISIBLE);
            if (data.getHome().getPlayerData() != null) {
                listHome.addAll(data.getHome().getPlayerData());
                listShow.addAll(listHome);
            }
            if (data.getAway().getPlayerData() != null) {
                listAway.addAll(data.getAway().getPlayerData());
            }
            adapterPlayer.notifyDataSetChanged();
        }

        // 当主队的阵容不为空的时候画主队的阵型
        if (data.getHome().getStartinglineup() != null) {
            drawFormation(data.getHome().getStartinglineup().getPlayers(), "home");
            if (data.getHome().getStartinglineup().getPlayers() != null) {
                homeStart.addAll(data.getHome().getStartinglineup().getPlayers());
                homeStartShow.addAll(homeStart);
            }
        }

        if (data.getAway().getStartinglineup() != null) {
            drawFormation(data.getAway().getStartinglineup().getPlayers(), "away");
            if (data.getAway().getStartinglineup().getPlayers() != null) {
                awayStart.addAll(data.getAway().getStartinglineup().getPlayers());
            }
        }

        // Team names come from the match passed in the arguments, not from this response, so they
        // are set even when the squad data is sparse.
        if (matchInfo.getTeams().getHome().getName() != null) {
            mHomeDui.setText(matchInfo.getTeams().getHome().getName());
        }
        if (matchInfo.getTeams().getAway().getName() != null) {
            mAwayDui.setText(matchInfo.getTeams().getAway().getName());
        }
        // An empty substitutes list is treated like a null one: nothing is added to homeSub or
        // homeSubShow.
        if (data.getHome().getSubstitutes() != null) {
            if (data.getHome().getSubstitutes().size() == 0) {
                //待更新
            } else {
                homeSub.addAll(data.getHome().getSubstitutes());
                homeSubShow.addAll(homeSub);
            }
        }
        if (data.getAway().getSubstitutes() != null) {
            if (data.getAway().getSubstitutes().size() == 0) {
                //待更新
            } else {
                awaySub.addAll(data.getAway().getSubstitutes());
            }
        }

        adapterHStart.notifyDataSetChanged();
        adapterHSub.notifyDataSetChanged();

        String shirtnumber, name, playername;

        // Fills the starters grid from each home starter, then the same for away below. The
        // display name is cut to six characters plus "..": "ABCDEFG" (7 characters) becomes
        // "ABCDEF..", while "ABCDEF" (6) is kept as is. A null player name would throw here.
        if (data.getHome().getStartinglineup() != null && data.getHome().getStartinglineup().getPlayers() != null) {//拿主队队员
            for (int i = 0; i < data.getHome().getStartinglineup().getPlayers().size(); i++) {
                shirtnumber = (data.getHome().getStartinglineup().getPlayers().get(i).getShirtnumber());
                name = (data.getHome().getStartinglineup().getPlayers().get(i).getName());
                if (data.getHome().getStartinglineup().getPlayers().get(i).getPlayername().length() < 7) {
                    playername = (data.getHome().getStartinglineup().getPlayers().get(i).getPlayername());
                } else {
                    playername = (data.getHome().getStartinglineup().getPlayers().get(i).getPlayername().substring(0, 6)) + "..";
                }
                sfZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 0));
                msfAdapter.notifyDataSetChanged();
            }
        }
        if (data.getAway().getStartinglineup() != null && data.getAway().getStartinglineup().getPlayers() != null) {//拿客队队员
            for (int i = 0; i < data.getAway().getStartinglineup().getPlayers().size(); i++) {
                shirtnumber = (data.getAway().getStartinglineup().getPlayers().get(i).getShirtnumber());
                name = (data.getAway().getStartinglineup().getPlayers().get(i).getName());
                if (data.getAway().getStartinglineup().getPlayers().get(i).getPlayername().length() < 7) {
                    playername = (data.getAway().getStartinglineup().getPlayers().get(i).getPlayername());
                } else {
                    playername = (data.getAway().getStartinglineup().getPlayers().get(i).getPlayername().substring(0, 6)) + "..";
                }
                // Away starters go into the same sfZhenrong list as the home ones, after them.
                sfZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 0));
                msfAdapter.notifyDataSetChanged();
            }
        }

        // A null substitutes list counts as length 0 for the pairing below.
        int Hlength = data.getHome().getSubstitutes() == null ? 0 : data.getHome().getSubstitutes().size();
        int Alength = data.getAway().getSubstitutes() == null ? 0 : data.getAway().getSubstitutes().size();

        // If either team has no substitutes, the method returns here, so mtbAdapter is never
        // notified and the substitutes grid stays empty, even for the team that has them.
        if (Hlength == 0 || Alength == 0) {
            return;
        }
        // Builds rows of two cells, home on the left and away on the right. Example with Hlength 5
        // and Alength 3: three rows pair home i with away i, then two rows hold home 3 and home 4,
        // each followed by a blank away cell.
        if (Hlength >= Alength) {//主队替补多
            for (int i = 0; i < Alength; i++) {
                shirtnumber = (data.getHome().getSubstitutes().get(i).getShirtnumber());
                name = (data.getHome().getSubstitutes().get(i).getName());
                if (data.getHome().getSubstitutes().get(i).getPlayername().length() < 7) {
                    playername = (data.getHome().getSubstitutes().get(i).getPlayername());
                } else {
                    playername = (data.getHome().getSubstitutes().get(i).getPlayername().substring(0, 6)) + "..";
                }
                // Type 1 marks a filled substitute cell, type 0 a starter and type -1 an empty
                // filler cell.
                tbZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 1));

                shirtnumber = (data.getAway().getSubstitutes().get(i).getShirtnumber());
                name = (data.getAway().getSubstitutes().get(i).getName());
                if (data.getAway().getSubstitutes().get(i).getPlayername().length() < 7) {
                    playername = (data.getAway().getSubstitutes().get(i).getPlayername());
                } else {
                    playername = (data.getAway().getSubstitutes().get(i).getPlayername().substring(0, 6)) + "..";
                }
                tbZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 1));
            }

            for (int i = 0; i < Hlength - Alength; i++) {//客队替补不足时，右边补空
                shirtnumber = (data.getHome().getSubstitutes().get(i + Alength).getShirtnumber());
                name = (data.getHome().getSubstitutes().get(i + Alength).getName());
                if (data.getHome().getSubstitutes().get(i + Alength).getPlayername().length() < 7) {
                    playername = (data.getHome().getSubstitutes().get(i + Alength).getPlayername());
                } else {
                    playername = (data.getHome().getSubstitutes().get(i + Alength).getPlayername().substring(0, 6)) + "..";
                }
                tbZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 1));

                // The blank cell goes after the home player so the home entry stays in the left
                // column.
                tbZhenrong.add(new ZhenRongInfo("", "", "", -1));
            }
        } else {//客队替补多
            for (int i = 0; i < Hlength; i++) {
                shirtnumber = (data.getHome().getSubstitutes().get(i).getShirtnumber());
                name = (data.getHome().getSubstitutes().get(i).getName());
                if (data.getHome().getSubstitutes().get(i).getPlayername().length() < 7) {
                    playername = (data.getHome().getSubstitutes().get(i).getPlayername());
                } else {
                    playername = (data.getHome().getSubstitutes().get(i).getPlayername().substring(0, 6)) + "..";
                }
                tbZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 1));

                shirtnumber = (data.getAway().getSubstitutes().get(i).getShirtnumber());
                name = (data.getAway().getSubstitutes().get(i).getName());
                if (data.getAway().getSubstitutes().get(i).getPlayername().length() < 7) {
                    playername = (data.getAway().getSubstitutes().get(i).getPlayername());
                } else {
                    playername = (data.getAway().getSubstitutes().get(i).getPlayername().substring(0, 6)) + "..";
                }
                tbZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 1));
            }
            for (int i = 0; i < Alength - Hlength; i++) {//主队替补不足时，左边补空
                // The blank comes first so the extra away player lands in the right column.
                tbZhenrong.add(new ZhenRongInfo("", "", "", -1));

                shirtnumber = (data.getAway().getSubstitutes().get(i + Hlength).getShirtnumber());
                name = (data.getAway().getSubstitutes().get(i + Hlength).getName());
                if (data.getAway().getSubstitutes().get(i + Hlength).getPlayername().length() < 7) {
                    playername = (data.getAway().getSubstitutes().get(i + Hlength).getPlayername());
                } else {
                    playername = (data.getAway().getSubstitutes().get(i + Hlength).getPlayername().substring(0, 6)) + "..";
                }
                tbZhenrong.add(new ZhenRongInfo(shirtnumber, name, playername, 1));
            }
        }

        // Notified once after the whole list is built, unlike the starters grid, which is notified
        // after every added cell.
        mtbAdapter.notifyDataSetChanged();

    }


    /**
     * 画阵型
     */
    private void drawFormation(RealmList<Playerinfo> data, String host) {
        // The rows are created before the null check, but nothing is stored when data is null, so
        // a side with no players gets no rows at all.
        RealmList<Integer> row1 = new RealmList<>();
        RealmList<Integer> row2 = new RealmList<>();
        RealmList<Integer> row3 = new RealmList<>();
        RealmList<Integer> row4 = new RealmList<>();
        if (data == null) {
            return;
        }
        for (Playerinfo player : data) {
            int number = Integer.parseInt(player.getShirtnumber());
            if (player.getType() == null) {
                llFormation.setVisibility(View.GONE);
            } else if (player.getType().equals("1")) {
                row1.add(number);
            } else if (player.getType().equals("2")) {
                if ("home".equals(host)) {
                    row2.add(0, number);
                } else if ("away".equals(host)) {
                    row2.add(number);
                }
            } else if (player.getType().equals("3")) {
                if ("home".equals(host)) {
                    row2.add(0, number);
                } else if ("away".equals(host)) {
                    row2.add(number);
                }
            } else if (player.getType().equals("4")) {
                if ("home".equals(host)) {
                    row2.add(0, number);
                } else if ("away".equals(host)) {
                    row2.add(number);
                }
            } else if (player.getType().equals("5")) {
                if ("home".equals(host)) {
                    row3.add(0, number);
                } else if ("away".equals(host)) {
                    row3.add(number);
                }
            } else if (player.getType().equals("6")) {
                if ("home".equals(host)) {
                    row3.add(0, number);
                } else if ("away".equals(host)) {
                    row3.add(number);
                }
            } else if (player.getType().equals("7")) {
                if ("home".equals(host)) {
                    row3.add(0, number);
                } else if ("away".equals(host)) {
                    row3.add(number);
                }
            } else if (player.getType().equals("8")) {
                row4.add(number);
            }
        }

        // The four rows are always added in order 1 to 4, even when some are empty, so the
        // formation adapter sees a fixed number of rows per side.
        if ("home".equals(host)) {
            listH_F.add(row1);
            listH_F.add(row2);
            listH_F.add(row3);
            listH_F.add(row4);
        } else if ("away".equals(host)) {
            listA_F.add(row1);
            listA_F.add(row2);
            listA_F.add(row3);
            listA_F.add(row4);
        }

        // Both adapters are notified on every call, whichever side was just drawn.
        adapterH.notifyDataSetChanged();
        adapterA.notifyDataSetChanged();
    }

    /**
     * Each tab change rebuilds listShow from scratch: the home id copies listHome, the away id
     * copies listAway, and any other id leaves the table empty. The lists are copied, not swapped,
     * because the adapter keeps its reference to listShow.
     */
    private void setListener() {
        rgPlayerData.setOnCheckedChangeListener((radioGroup, checkId) -> {
            listShow.clear();
            if (checkId == tabData[0]) {
                //主队数据
                listShow.addAll(listHome);
                llPlayerData.setBackgroundColor(Color.WHITE);
            } else if (checkId == tabData[1]) {
                //客队数据
                listShow.addAll(listAway);
                llPlayerData.setBackgroundColor(Color.WHITE);
            }
            adapterPlayer.notifyDataSetChanged();
        });
    }
}
