/*
 * Shows a pre-match analysis screen for one match: future fixtures, league-table and
 * attack/defence figures, and three recent-results lists (head-to-head, home team, away team),
 * each list with a win/draw/loss tally. onCreateView binds the views, reads the match from a JSON
 * argument into IDs and names, attaches adapters and listeners, then requests the history bundle
 * for matchID. A single response fills the future, result and statistics lists in place and
 * notifies their adapters. Each results list keeps an unfiltered origin copy, and checkbox changes
 * rebuild the shown list from that copy before calculateData recounts its tally. The radio tabs
 * switch the history header between home, head-to-head and away styling.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.AttackInfo;
import com.ralrotra.soccer_android.Models.FutureNewInfo;
import com.ralrotra.soccer_android.Models.HistoryMatchInfo;
import com.ralrotra.soccer_android.Models.HistoryMatchListInfo;
import com.ralrotra.soccer_android.Models.RankDetailInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.TeamRankInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Widget.Adapters.AttackAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.FutureMatchAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.HistoryMatchAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.RankAdapter;
import com.ralrotra.soccer_android.event.Level;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the checked-change listener of eleven checkboxes in setCheckboxListener.
 * onCheckedChanged forwards the changed box's view id to filterMatches.
 */
public class AnalyseFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set only by initBasicInfo from the "marchinfo" argument. The ID, name and crest fields below
     * are copied out of it there.
     */
    private SingleMatchInfo matchInfo;
    private long matchID;
    private int seasonID;
    /**
     * Holds the unique tournament id, not a type code. filterMatches compares each match's
     * tournament id against it for the same-league checkboxes.
     */
    private int matchType;
    /**
     * homeID and awayID are the teams' uids. They decide which side a result is counted for
     * (through setOpinion), and the same-position filters test them.
     */
    private int homeID;
    private int awayID;
    private boolean friendly;

    //未来赛事
    @BindView(R.id.tv_home_name_future)
    TextView tvHomeFuture;
    @BindView(R.id.rv_away_future_match)
    RecyclerView rvAwayFuture;
    @BindView(R.id.rv_home_future_match)
    RecyclerView rvHomeFuture;
    @BindView(R.id.tv_away_name_future)
    TextView tvAwayFuture;
    private FutureMatchAdapter adapterHomeFuture;
    private FutureMatchAdapter adapterAwayFuture;
    private LinearLayoutManager managerHomeFuture;
    private LinearLayoutManager managerAwayFuture;

    //攻防分析
    @BindView(R.id.tv_home_name_attack_analyse)
    TextView tvHomeAttack;
    @BindView(R.id.tv_away_name_attack_analyse)
    TextView tvAwayAttack;
    @BindView(R.id.rv_away_attack_analyse)
    RecyclerView rvAwayAttack;
    @BindView(R.id.rv_home_attack_analyse)
    RecyclerView rvHomeAttack;
    private AttackAdapter adapterAttackA;
    private AttackAdapter adapterAttackH;
    private LinearLayoutManager managerAttackA;
    private LinearLayoutManager managerAttackH;

    /*
     * 近期战绩
     */
    //联赛积分/得失球率
    @BindView(R.id.tv_home_name_score_before)
    TextView tvHomeNameScore;
    @BindView(R.id.tv_away_name_score_before)
    TextView tvAwayNameScore;
    @BindView(R.id.rv_away_score_before)
    RecyclerView rvAwayRank;
    @BindView(R.id.rv_home_score_before)
    RecyclerView rvHomeRank;

    private RankAdapter adapterRankA;
    private RankAdapter adapterRankH;

    private LinearLayoutManager managerRankA;
    private LinearLayoutManager managerRankH;

    /*
     * 历史战绩
     */
    @BindView(R.id.rv_away)
    RecyclerView rvAway;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_away_title)
    TextView tvAwayTitle;
    @BindView(R.id.tv_home_result)
    TextView tvHomeResult;
    @BindView(R.id.tv_away_result)
    TextView tvAwayResult;

    private HistoryMatchAdapter adapterHome;
    private HistoryMatchAdapter adapterAway;
    private LinearLayoutManager mangerAway;
    private LinearLayoutManager managerhome;

    //近期20场
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_history_result)
    TextView tvHistoryResult;
    @BindView(R.id.tv_matches_result)
    TextView tvMatchedResult;
    private HistoryMatchAdapter adapterHistory;
    private LinearLayoutManager managerHistory;

    @BindView(R.id.cb_not_friendly)
    CheckBox cbNotFriendly;
    @BindView(R.id.cb_half)
    CheckBox cbHalf;
    @BindView(R.id.cb_recent_20)
    CheckBox cbRecent;
    @BindView(R.id.cb_same_league_history)
    CheckBox cbSameLeagueHistory;
    @BindView(R.id.cb_same_position_history)
    CheckBox cbSamePositionHistory;
    @BindView(R.id.cb_same_league_home)
    CheckBox cbSameLeagueHome;
    @BindView(R.id.cb_same_position_home)
    CheckBox cbSamePositionHome;
    @BindView(R.id.cb_same_league_away)
    CheckBox cbSameLeagueAway;
    @BindView(R.id.cb_same_position_away)
    CheckBox cbSamePositionAway;
    @BindView(R.id.cb_same_position)
    CheckBox cbPosition;
    @BindView(R.id.cb_same_league)
    CheckBox cbLeague;

    /**
     * Maps the three tab radio-button ids to the keys the tab listener switches on. It is filled
     * in initBasicInfo just before that listener is set.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();
    @BindView(R.id.rg_history_tab)
    RadioGroup rgTab;

    @BindView(R.id.img_invisable_team)
    ImageView imgInvisable;
    @BindView(R.id.tv_invisable_name)
    TextView tvInvisable;
    @BindView(R.id.tv_history_sub_title)
    TextView tvSubTitle;

    /**
     * Backing lists for the adapters. After initRecyclerview they are only appended to or cleared
     * in place and are never reassigned.
     */
    private RealmList<RankDetailInfo> listRankH = new RealmList<>();
    private RealmList<RankDetailInfo> listRankA = new RealmList<>();
    private RealmList<AttackInfo> listAttackA = new RealmList<>();
    private RealmList<AttackInfo> listAttackH = new RealmList<>();
    private RealmList<FutureNewInfo> listHomeFuture = new RealmList<>();
    private RealmList<FutureNewInfo> listAwayFuture = new RealmList<>();
    private RealmList<HistoryMatchInfo> listBetween = new RealmList<>();
    /**
     * The three origin lists keep the unfiltered head-to-head, away and home results.
     * filterMatches rebuilds listBetween, listAway and listHome from them on each relevant
     * checkbox change, so unchecking a box brings removed rows back.
     */
    private RealmList<HistoryMatchInfo> listBetweenOrigin = new RealmList<>();
    private RealmList<HistoryMatchInfo> listAway = new RealmList<>();
    private RealmList<HistoryMatchInfo> listAawyOrigin = new RealmList<>();
    private RealmList<HistoryMatchInfo> listHome = new RealmList<>();
    private RealmList<HistoryMatchInfo> listHomeOrigin = new RealmList<>();
    private RealmList<HistoryMatchInfo> listHistory = new RealmList<>();
    private int loadingcount = 0;
    private final int PAGE_LOADINGS = 2;
    private String homeName = "";
    private String awayName = "";

    /**
     * attackDrop, futureDrop and statisticsDrop are true while their section is expanded. The
     * title click handlers flip each flag together with the content visibility and the arrow icon.
     */
    private boolean attackDrop = true;
    private boolean futureDrop = true;
    private boolean historyDrop = true;
    private boolean statisticsDrop = true;

    @BindView(R.id.ll_attack_analyse_title)
    RelativeLayout llAttackTitle;
    @BindView(R.id.ll_attack_analyse_content)
    LinearLayout llAttackContent;
    @BindView(R.id.img_attack_drop)
    ImageView imgAttackDrop;

    @BindView(R.id.ll_future_title)
    RelativeLayout llFutureTitle;
    @BindView(R.id.ll_future_content)
    LinearLayout llFutureContent;
    @BindView(R.id.img_future_drop)
    ImageView imgFutureDrop;

    @BindView(R.id.ll_score_before_match_title)
    RelativeLayout llScoreTitle;
    @BindView(R.id.ll_score_before_match_content)
    LinearLayout llScoreContent;
    @BindView(R.id.img_statistics_drop)
    ImageView imgStatisticsDrop;
    @BindView(R.id.ll_new_history_matches)
    LinearLayout llNewMatches;
    @BindView(R.id.ll_history_title)
    LinearLayout llHistoryTitle;
    @BindView(R.id.ll_new_history_matches_title)
    RelativeLayout llNewMatchesTitle;
    @BindView(R.id.ll_new_history_matches_content)
    LinearLayout llNewMatchesContent;

    @BindView(R.id.ll_league_statistics)
    LinearLayout llLeague;
    @BindView(R.id.ll_attack)
    LinearLayout llAttack;
    @BindView(R.id.ll_future)
    LinearLayout llFuture;

    private String homeImg = "";
    private String awayImg = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is stored in the view field inherited from BaseFragment.
        view = inflater.inflate(R.layout.fragment_analyse, container, false);
        // Binding must come first because every init method touches bound views. initRecyclerview
        // runs before loadData, so the adapters already exist when the response callback notifies
        // them.
        ButterKnife.bind(this, view);
        initBasicInfo();
        initRecyclerview();
        setCheckboxListener();
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MicrospotUtils.pushCustomKVEvent(getContext(), "score_analysis");
        }
    }

    /**
     * Parses the match passed as JSON under the "marchinfo" argument and fills the id, name and
     * crest fields. Then it wires the section toggles and the history tabs. The argument must be
     * present and hold teams and a tournament, since the getters are chained without checks.
     */
    private void initBasicInfo() {
        matchInfo = new Gson().fromJson(getArguments().getString("marchinfo"), new TypeToken<SingleMatchInfo>() {
        }.getType());
        matchID = matchInfo.getId();
        seasonID = matchInfo.getSeasonid();
        matchType = matchInfo.getUniquetournament().getId();
        homeID = matchInfo.getTeams().getHome().getUid();
        awayID = matchInfo.getTeams().getAway().getUid();

        // The crest image addresses are built from each team's uid. The tab handler later loads
        // them with Glide.
        homeImg = "http://crest.example/ls/crest/big/" + matchInfo.getTeams().getHome().getUid() + ".png";
        awayImg = "http://crest.example/ls/crest/big/" + matchInfo.getTeams().getAway().getUid() + ".png";
        this.friendly = matchInfo.getUniquetournament().isFriendly();

        homeName = matchInfo.getTeams().getHome().getName();
        awayName = matchInfo.getTeams().getAway().getName();

        // Section headings receive the team names here, and the future-fixture headings append a
        // fixed suffix to each name.
        tvAwayAttack.setText(awayName);
        tvAwayFuture.setText(awayName + "未来赛事");
        tvAwayNameScore.setText(awayName);

        tvHomeAttack.setText(homeName);
        tvHomeFuture.setText(homeName + "未来赛事");

        /*
         * 联赛积分
         */
        tvHomeNameScore.setText(homeName);

        //历史战绩
        tvHomeTitle.setText(homeName);
        tvAwayTitle.setText(awayName);

        // Each of the three title handlers collapses or expands its section. While expanded, a
        // click sets the content GONE and shows icon_cast; the next click restores VISIBLE and
        // icon_drop.
        llAttackTitle.setOnClickListener(v -> {
            if (attackDrop) {
                llAttackContent.setVisibility(View.GONE);
                imgAttackDrop.setImageResource(R.mipmap.icon_cast);
                attackDrop = false;
            } else {
                llAttackContent.setVisibility(View.VISIBLE);
                imgAttackDrop.setImageResource(R.mipmap.icon_drop);
                attackDrop = true;
            }
        });
        llFutureTitle.setOnClickListener(v -> {
            if (futureDrop) {
                llFutureContent.setVisibility(View.GONE);
                imgFutureDrop.setImageResource(R.mipmap.icon_cast);
                futureDrop = false;
            } else {
                llFutureContent.setVisibility(View.VISIBLE);
                imgFutureDrop.setImageResource(R.mipmap.icon_drop);
                futureDrop = true;
            }
        });
        llScoreTitle.setOnClickListener(v -> {
            if (statisticsDrop) {
                llScoreContent.setVisibility(View.GONE);
                imgStatisticsDrop.setImageResource(R.mipmap.icon_cast);
                statisticsDrop = false;
            } else {
                llScoreContent.setVisibility(View.VISIBLE);
                imgStatisticsDrop.setImageResource(R.mipmap.icon_drop);
                statisticsDrop = true;
            }
        });
        hashMap.put(R.id.rb_home, "home");
        hashMap.put(R.id.rb_away, "away");
        hashMap.put(R.id.rb_between, "between");

        // On a tab change the loop finds the key for checkedId and restyles the history header.
        // Home and away show that team's crest and name and hide the subtitle; between shows the
        // subtitle and hides the crest and name. tabStatus records the choice as 0, 2 or 1 and is
        // then passed to filterMatches.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
                // checkedId is an int and the key an Integer, so == unboxes the key and compares
                // values rather than references.
                if (entry.getKey() == checkedId) {
                    switch (entry.getValue()) {
                        case "home":
                            tabStatus = 0;
                            tvSubTitle.setVisibility(View.GONE);
                            imgInvisable.setVisibility(View.VISIBLE);
                            tvInvisable.setVisibility(View.VISIBLE);
                            // Glide shows icon_team_default while the crest loads and also when
                            // loading fails. The request is bound to this fragment's lifecycle.
                            Glide.with(AnalyseFragment.this).load(homeImg)
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.icon_team_default)
                                            .error(R.mipmap.icon_team_default)).into(imgInvisable);
                            tvInvisable.setText(homeName);
                            llHistoryTitle.setBackgroundColor(getResources().getColor(R.color.red_e31010));
                            break;
                        case "away":
                            tabStatus = 2;
                            tvSubTitle.setVisibility(View.GONE);
                            imgInvisable.setVisibility(View.VISIBLE);
                            tvInvisable.setVisibility(View.VISIBLE);
                            Glide.with(AnalyseFragment.this).load(awayImg)
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.icon_team_default)
                                            .error(R.mipmap.icon_team_default)).into(imgInvisable);
                            tvInvisable.setText(awayName);
                            llHistoryTitle.setBackgroundColor(getResources().getColor(R.color.black_414141));
                            break;
                        case "between":
                            tabStatus = 1;
                            tvSubTitle.setVisibility(View.VISIBLE);
                            imgInvisable.setVisibility(View.GONE);
                            tvInvisable.setVisibility(View.GONE);
                            llHistoryTitle.setBackgroundColor(getResources().getColor(R.color.red_e31010));
                    }
                }
            }
            filterMatches(tabStatus);
        });
    }

    /**
     * Attaches one adapter and a vertical LinearLayoutManager to each RecyclerView, turns off
     * every adapter's footer and disables nested scrolling on each list. The three result adapters
     * get empty item-click callbacks.
     */
    private void initRecyclerview() {
        //近期20场比赛
        adapterHistory = new HistoryMatchAdapter(listBetween, (view, position) -> {
        });
        // The head-to-head list is rvHistory, backed by listBetween. rvHome shows listHome and
        // rvAway shows listAway.
        managerHistory = new LinearLayoutManager(getContext());
        rvHistory.setAdapter(adapterHistory);
        rvHistory.setLayoutManager(managerHistory);
        rvHistory.setNestedScrollingEnabled(false);
        adapterHistory.isFooterVisible(false);
        ViewCompat.setNestedScrollingEnabled(rvHistory, false);
        //主队比赛
        adapterHome = new HistoryMatchAdapter(listHome, ((view, position) -> {
        }));
        managerhome = new LinearLayoutManager(getContext());
        rvHome.setAdapter(adapterHome);
        rvHome.setLayoutManager(managerhome);
        rvHome.setNestedScrollingEnabled(false);
        adapterHome.isFooterVisible(false);
        ViewCompat.setNestedScrollingEnabled(rvHome, false);

        //客队比赛
        adapterAway = new HistoryMatchAdapter(listAway, ((view, position) -> {
        }));
        mangerAway = new LinearLayoutManager(getContext());
        rvAway.setAdapter(adapterAway);
        rvAway.setLayoutManager(mangerAway);
        rvAway.setNestedScrollingEnabled(false);
        adapterAway.isFooterVisible(false);
        ViewCompat.setNestedScrollingEnabled(rvAway, false);

        //球队实力排行
        adapterRankA = new RankAdapter(listRankA);
        adapterRankH = new RankAdapter(listRankH);
        managerRankA = new LinearLayoutManager(getContext());
        managerRankH = new LinearLayoutManager(getContext());
        rvAwayRank.setNestedScrollingEnabled(false);
        rvHomeRank.setNestedScrollingEnabled(false);
        adapterRankH.isFooterVisible(false);
        adapterRankA.isFooterVisible(false);
        rvHomeRank.setLayoutManager(managerRankH);
        rvHomeRank.setAdapter(adapterRankH);
        rvAwayRank.setLayoutManager(managerRankA);
        rvAwayRank.setAdapter(adapterRankA);

        //攻防分析
        adapterAttackA = new AttackAdapter(listAttackA);
        adapterAttackH = new AttackAdapter(listAttackH);
        managerAttackA = new LinearLayoutManager(getContext());
        managerAttackH = new LinearLayoutManager(getContext());
        rvAwayAttack.setNestedScrollingEnabled(false);
        rvHomeAttack.setNestedScrollingEnabled(false);
        adapterAttackA.isFooterVisible(false);
        adapterAttackH.isFooterVisible(false);
        rvHomeAttack.setLayoutManager(managerAttackH);
        rvHomeAttack.setAdapter(adapterAttackH);
        rvAwayAttack.setLayoutManager(managerAttackA);
        rvAwayAttack.setAdapter(adapterAttackA);

        //未来赛事
        adapterHomeFuture = new FutureMatchAdapter(listHomeFuture);
        adapterAwayFuture = new FutureMatchAdapter(listAwayFuture);
        managerHomeFuture = new LinearLayoutManager(getContext());
        managerAwayFuture = new LinearLayoutManager(getContext());
        // One divider decoration is shared by the three result lists; the future, rank and attack
        // lists get none.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) exists only from API 21, so older devices keep the decoration's
        // default divider.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_table));
        }
        rvHistory.addItemDecoration(itemDecoration);
        rvHome.addItemDecoration(itemDecoration);
        rvAway.addItemDecoration(itemDecoration);

        rvHomeFuture.setAdapter(adapterHomeFuture);
        rvAwayFuture.setAdapter(adapterAwayFuture);
        rvHomeFuture.setLayoutManager(managerHomeFuture);
        rvAwayFuture.setLayoutManager(managerAwayFuture);
        adapterAwayFuture.isFooterVisible(false);
        rvAwayFuture.setNestedScrollingEnabled(false);
        adapterHomeFuture.isFooterVisible(false);
        rvHomeFuture.setNestedScrollingEnabled(false);

        ViewCompat.setNestedScrollingEnabled(rvAwayAttack, false);
        ViewCompat.setNestedScrollingEnabled(rvAwayFuture, false);
        ViewCompat.setNestedScrollingEnabled(rvAwayRank, false);
        ViewCompat.setNestedScrollingEnabled(rvHomeAttack, false);
        ViewCompat.setNestedScrollingEnabled(rvHomeFuture, false);
        ViewCompat.setNestedScrollingEnabled(rvHomeRank, false);

    }

    /**
     * The fragment itself serves as the listener for every checkbox. filterMatches tells the boxes
     * apart by view id and reacts only to the six same-league and same-position boxes.
     */
    private void setCheckboxListener() {
        cbHalf.setOnCheckedChangeListener(this);
        cbLeague.setOnCheckedChangeListener(this);
        cbNotFriendly.setOnCheckedChangeListener(this);
        cbPosition.setOnCheckedChangeListener(this);
        cbRecent.setOnCheckedChangeListener(this);
        cbSameLeagueHistory.setOnCheckedChangeListener(this);
        cbSamePositionHistory.setOnCheckedChangeListener(this);
        cbSameLeagueHome.setOnCheckedChangeListener(this);
        cbSamePositionHome.setOnCheckedChangeListener(this);
        cbSameLeagueAway.setOnCheckedChangeListener(this);
        cbSamePositionAway.setOnCheckedChangeListener(this);
    }

    /**
     * Shows the loading view and requests the history bundle for matchID. onResponse or onErrors
     * runs when the request finishes.
     */
    private void loadData() {
        showLoading();
        // An anonymous subclass supplies the success and error callbacks for this one request.
        MatchObservable<HistoryMatchListInfo> observable = new MatchObservable<HistoryMatchListInfo>(getContext()) {
            @Override
            protected void onResponse(HistoryMatchListInfo response) {
                // Future data is built first because generateFutureData hides its section for a
                // null response. The next two steps dereference the response, so they are skipped
                // then.
                hideLoading();
                generateFutureData(response);
                if (response == null) {
                    return;
                }
                generatePassData(response);
                generateStatistics(response);
            }

            @Override
            protected void onErrors(Throwable e) {
                // handleError turns the throwable into the text passed to showError. When
                // showError returns a non-null button, tapping it calls loadData again for the
                // same matchID.
                String message = handleError(e);
                Button errorButton = showError(message);
                if (errorButton != null) {
                    errorButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }
        };

        // The request for matchID is handed to excuteRxJava, and the callbacks above receive its
        // outcome.
        observable.excuteRxJava(observable.getHistoryInfo(matchID));
    }

    /**
     * Called for every registered checkbox on both check and uncheck. filterMatches reads the
     * current states back from the boxes, so isChecked is not used here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        filterMatches(buttonView.getId());
    }

    /**
     * 未来赛事
     */
    private void generateFutureData(HistoryMatchListInfo response) {
        if (response == null) {
            llFuture.setVisibility(View.GONE);
            return;
        }
        for (FutureNewInfo info : response.getHomeFuture()) {
            info.setOption(homeID);
        }
        for (FutureNewInfo info : response.getAwayFuture()) {
            info.setOption(awayID);
        }
        // Items are appended only after tagging, so every row reaches the list already carrying
        // its team's uid.
        listHomeFuture.addAll(response.getHomeFuture());
        listAwayFuture.addAll(response.getAwayFuture());
        adapterHomeFuture.notifyDataSetChanged();
        adapterAwayFuture.notifyDataSetChanged();
    }

    /**
     * history match data
     */
    private void generatePassData(@NonNull HistoryMatchListInfo response) {

        listAway.addAll(response.getAwayMatches());
        listHome.addAll(response.getHomeMatches());
        listBetween.addAll(response.getHistoryMatches());

        // The origin copies are filled from the same response lists, so later filtering can
        // restore rows removed from the shown lists.
        listAawyOrigin.addAll(response.getAwayMatches());
        listHomeOrigin.addAll(response.getHomeMatches());
        listBetweenOrigin.addAll(response.getHistoryMatches());

        // Away-team matches are counted for awayID and home-team matches for homeID, so each tally
        // reads from that team's side whether it played at home or away.
        for (HistoryMatchInfo info : listAway) {
            info.setMatchType(1);
            info.setOpinion(awayID);
        }

        for (HistoryMatchInfo info : listHome) {
            info.setMatchType(2);
            info.setOpinion(homeID);
        }

        // Head-to-head meetings are counted from the home team's side. A past meeting where homeID
        // was the away side and the score was 2-1 therefore counts as a loss.
        for (HistoryMatchInfo info : listBetween) {
            info.setMatchType(3);
            info.setOpinion(homeID);
        }

        // Adapters are notified before the tallies are computed. calculateData only reads the
        // lists and sets text.
        adapterHistory.notifyDataSetChanged();
        adapterHome.notifyDataSetChanged();
        adapterAway.notifyDataSetChanged();

        // Option 0 is the head-to-head list, 1 the home list and 2 the away list; calculateData
        // picks its target text view from it.
        calculateData(listBetween, 0);
        calculateData(listHome, 1);
        calculateData(listAway, 2);
    }

    /**
     * 联赛积分
     */
    private void generateStatistics(@NonNull HistoryMatchListInfo response) {
        if (response.getHomeStat() == null || response.getAwayStat() == null) {
            llLeague.setVisibility(View.GONE);
            llAttack.setVisibility(View.GONE);
            return;
        }
        TeamRankInfo homeStatisitc = response.getHomeStat();
        TeamRankInfo awayStatisitc = response.getAwayStat();

        // Subscribers on the default EventBus receive both teams' overall table positions, home
        // team first.
        EventBus.getDefault().post(new Level(homeStatisitc.getSortPositionTotal(), awayStatisitc.getSortPositionTotal()));

        // Rank rows go in a fixed order (total, home, away), each built from the matching Total,
        // Home or Away getter group.
        listRankH.add(new RankDetailInfo("总", homeStatisitc.getSortPositionTotal(), homeStatisitc.getTotal(),
                homeStatisitc.getWinTotal(), homeStatisitc.getDrawTotal(),
                homeStatisitc.getLossTotal(), homeStatisitc.getPointsTotal()));
        listRankH.add(new RankDetailInfo("主", homeStatisitc.getSortPositionHome(), homeStatisitc.getHome(),
                homeStatisitc.getWinHome(), homeStatisitc.getDrawHome(),
                homeStatisitc.getLossHome(), homeStatisitc.getPointsHome()));

        listRankH.add(new RankDetailInfo("客", homeStatisitc.getSortPositionAway(), homeStatisitc.getAway(),
                homeStatisitc.getWinAway(), homeStatisitc.getDrawAway(),
                homeStatisitc.getLossAway(), homeStatisitc.getPointsAway()));

        listRankA.add(new RankDetailInfo("总", awayStatisitc.getSortPositionTotal(), awayStatisitc.getTotal(),
                awayStatisitc.getWinTotal(), awayStatisitc.getDrawTotal(),
                awayStatisitc.getLossTotal(), awayStatisitc.getPointsTotal()));
        listRankA.add(new RankDetailInfo("主", awayStatisitc.getSortPositionHome(), awayStatisitc.getHome(),
                awayStatisitc.getWinHome(), awayStatisitc.getDrawHome(),
                awayStatisitc.getLossHome(), awayStatisitc.getPointsHome()));

        listRankA.add(new RankDetailInfo("客", awayStatisitc.getSortPositionAway(), awayStatisitc.getAway(),
                awayStatisitc.getWinAway(), awayStatisitc.getDrawAway(),
                awayStatisitc.getLossAway(), awayStatisitc.getPointsAway()));
        adapterRankA.notifyDataSetChanged();
        adapterRankH.notifyDataSetChanged();

        //攻防分析
        if (homeStatisitc.getTotal() != 0) {
            listAttackH.add(new AttackInfo("总", homeStatisitc.getAnalysis().getTotal().getAvgGoal(), homeStatisitc.getGoalsForTotal(),
                    homeStatisitc.getAnalysis().getTotal().getGoalRank(), homeStatisitc.getGoalsAgainstTotal(),
                    homeStatisitc.getAnalysis().getTotal().getAvgGoalMiss(), homeStatisitc.getAnalysis().getTotal().getGoalMissRank(),
                    homeStatisitc.getGoalDiffTotal(), homeStatisitc.getAnalysis().getTotal().getRate()));
        }
        if (homeStatisitc.getHome() != 0) {
            listAttackH.add(new AttackInfo("主", homeStatisitc.getAnalysis().getHome().getAvgGoal(), homeStatisitc.getGoalsForHome(),
                    homeStatisitc.getAnalysis().getHome().getGoalRank(), homeStatisitc.getGoalsAgainstHome(),
                    homeStatisitc.getAnalysis().getHome().getAvgGoalMiss(), homeStatisitc.getAnalysis().getHome().getGoalMissRank(),
                    homeStatisitc.getGoalDiffHome(), homeStatisitc.getAnalysis().getHome().getRate()));
        }
        if (homeStatisitc.getAway() != 0) {
            listAttackH.add(new AttackInfo("客", homeStatisitc.getAnalysis().getAway().getAvgGoal(), homeStatisitc.getGoalsForAway(),
                    homeStatisitc.getAnalysis().getAway().getGoalRank(), homeStatisitc.getGoalsAgainstAway(),
                    homeStatisitc.getAnalysis().getAway().getAvgGoalMiss(), homeStatisitc.getAnalysis().getAway().getGoalMissRank(),
                    homeStatisitc.getGoalDiffAway(), homeStatisitc.getAnalysis().getAway().getRate()));
        }
        if (awayStatisitc.getTotal() != 0) {
            listAttackA.add(new AttackInfo("总", awayStatisitc.getAnalysis().getTotal().getAvgGoal(), awayStatisitc.getGoalsForTotal(),
                    awayStatisitc.getAnalysis().getTotal().getGoalRank(), awayStatisitc.getGoalsAgainstTotal(),
                    awayStatisitc.getAnalysis().getTotal().getAvgGoalMiss(), awayStatisitc.getAnalysis().getTotal().getGoalMissRank(),
                    awayStatisitc.getGoalDiffTotal(), awayStatisitc.getAnalysis().getTotal().getRate()));
        }
        if (awayStatisitc.getHome() != 0) {
            listAttackA.add(new AttackInfo("主", awayStatisitc.getAnalysis().getHome().getAvgGoal(), awayStatisitc.getGoalsForHome(),
                    awayStatisitc.getAnalysis().getHome().getGoalRank(), awayStatisitc.getGoalsAgainstHome(),
                    awayStatisitc.getAnalysis().getHome().getAvgGoalMiss(), awayStatisitc.getAnalysis().getHome().getGoalMissRank(),
                    awayStatisitc.getGoalDiffHome(), awayStatisitc.getAnalysis().getHome().getRate()));
        }
        if (awayStatisitc.getAway() != 0) {
            listAttackA.add(new AttackInfo("客", awayStatisitc.getAnalysis().getAway().getAvgGoal(), awayStatisitc.getGoalsForAway(),
                    awayStatisitc.getAnalysis().getAway().getGoalRank(), awayStatisitc.getGoalsAgainstAway(),
                    awayStatisitc.getAnalysis().getAway().getAvgGoalMiss(), awayStatisitc.getAnalysis().getAway().getGoalMissRank(),
                    awayStatisitc.getGoalDiffAway(), awayStatisitc.getAnalysis().getAway().getRate()));
        }
        adapterAttackH.notifyDataSetChanged();
        adapterAttackA.notifyDataSetChanged();
    }

    // 0: home, 1: between, 2: away
    private int tabStatus = 1;

    /**
     * Rebuilds one shown result list from its origin copy when the changed checkbox belongs to
     * that list's pair, then recounts its tally and notifies its adapter. Any other id changes
     * nothing. The same-position filter runs first, and the same-league filter then removes rows
     * from what is left.
     */
    private void filterMatches(int id) {

        // A working copy of the origin list, so the origin stays untouched while the shown list is
        // cleared and refilled.
        RealmList<HistoryMatchInfo> listOrigin = new RealmList<>();

        // Head-to-head pair example: with 6 meetings, 4 of them with homeID as the home side and 3
        // of those in tournament matchType, checking both boxes leaves 3 rows. Checking only same
        // position leaves 4 rows.
        if (id == cbSameLeagueHistory.getId() || id == cbSamePositionHistory.getId()) {

            listOrigin.addAll(listBetweenOrigin);
            listBetween.clear();
            // When same position is checked, only meetings with homeID as the home side are
            // copied; otherwise every meeting is copied back.
            if (cbSamePositionHistory.isChecked()) {
                for (HistoryMatchInfo info : listOrigin) {
                    if (info.getTeams().getHome().getUid() == homeID)
                        listBetween.add(info);
                }
            } else {
                listBetween.addAll(listOrigin);
            }
            // Same league then drops every remaining row whose tournament id differs from
            // matchType.
            if (cbSameLeagueHistory.isChecked()) {
                // Rows are removed through the iterator so they can be dropped while the list is
                // being walked.
                Iterator<HistoryMatchInfo> element = listBetween.iterator();
                while (element.hasNext()) {
                    if (element.next().getUniquetournament().getId() != matchType) {
                        element.remove();
                    }
                }
            }
            calculateData(listBetween, 0);
            adapterHistory.notifyDataSetChanged();
        } else if (id == cbSameLeagueHome.getId() || id == cbSamePositionHome.getId()) {

            // The home pair works the same way on listHomeOrigin, keeping matches where homeID was
            // the home side.
            listOrigin.addAll(listHomeOrigin);
            listHome.clear();
            if (cbSamePositionHome.isChecked()) {
                for (HistoryMatchInfo info : listOrigin) {
                    if (info.getTeams().getHome().getUid() == homeID)
                        listHome.add(info);
                }
            } else {
                listHome.addAll(listOrigin);
            }
            if (cbSameLeagueHome.isChecked()) {
                Iterator<HistoryMatchInfo> element = listHome.iterator();
                while (element.hasNext()) {
                    if (element.next().getUniquetournament().getId() != matchType) {
                        element.remove();
                    }
                }
            }
            calculateData(listHome, 1);
            adapterHome.notifyDataSetChanged();
        } else if (id == cbSameLeagueAway.getId() || id == cbSamePositionAway.getId()) {

            listOrigin.addAll(listAawyOrigin);
            listAway.clear();
            // For the away team the position test is reversed: a match is kept only when awayID
            // was the away side.
            if (cbSamePositionAway.isChecked()) {
                for (HistoryMatchInfo info : listOrigin) {
                    if (info.getTeams().getAway().getUid() == awayID)
                        listAway.add(info);
                }
            } else {
                listAway.addAll(listOrigin);
            }
            if (cbSameLeagueAway.isChecked()) {
                Iterator<HistoryMatchInfo> element = listAway.iterator();
                while (element.hasNext()) {
                    if (element.next().getUniquetournament().getId() != matchType) {
                        element.remove();
                    }
                }
            }
            calculateData(listAway, 2);
            adapterAway.notifyDataSetChanged();
        }
    }


    /**
     * Counts wins, draws and losses in list from the side of each match's opinion uid. Matches
     * with no teams are skipped, and so are matches where the opinion uid is neither side.
     * Example: with opinion 7 and home uid 7, a 2-0 score is a win; the same score with 7 as the
     * away uid is a loss; 1-1 is a draw either way.
     */
    private void calculateData(RealmList<HistoryMatchInfo> list, int option) {
        int win = 0;
        int draw = 0;
        int lose = 0;
        for (HistoryMatchInfo info : list) {
            if (info.getTeams() == null) {
                continue;
            }
            if (info.getOpinion() == info.getTeams().getHome().getUid()) {
                info.getResult().getHome();
                info.getResult().getAway();

                if (info.getResult().getHome() > info.getResult().getAway()) {
                    win++;
                } else if (info.getResult().getHome() < info.getResult().getAway()) {
                    lose++;
                } else {
                    draw++;
                }
            } else if (info.getOpinion() == info.getTeams().getAway().getUid()) {
                info.getResult().getAway();
                info.getResult().getHome();
                if (info.getResult().getHome() > info.getResult().getAway()) {
                    lose++;
                } else if (info.getResult().getHome() < info.getResult().getAway()) {
                    win++;
                } else {
                    draw++;
                }
            }
        }
        // Option 0 only empties tvHistoryResult. Options 1 and 2 write the tally to the home or
        // away result view, and any other option writes nothing.
        switch (option) {
            case 0:
                tvHistoryResult.setText("");
                break;
            case 1:
                // The tally text is an opening parenthesis, then the win, draw and loss counts,
                // each followed by a one-character label and separated by slashes. The colour span
                // covers characters 1 and 2: with 3 wins it colours the count and its label, while
                // with 10 or more wins it covers only the two digits.
                SpannableStringBuilder homeContent = new SpannableStringBuilder("(" + win + "胜" + "/" + draw + "平" + "/" + lose + "负" + ")");
                homeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#E94444")), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHomeResult.setText(homeContent);
                break;
            case 2:
                SpannableStringBuilder awayContent = new SpannableStringBuilder("(" + win + "胜" + "/" + draw + "平" + "/" + lose + "负" + ")");
                awayContent.setSpan(new ForegroundColorSpan(Color.parseColor("#E94444")), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAwayResult.setText(awayContent);

                break;
        }
    }
}
