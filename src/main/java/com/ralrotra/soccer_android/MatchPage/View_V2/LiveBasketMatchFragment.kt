/*
 * Shows live statistics for one basketball match. onCreateView parses the match passed as JSON in
 * the arguments, and onViewCreated sets up three RecyclerViews and then sends one statistics
 * request for that match id. When the response arrives, onResponse writes the period and total
 * scores into text views, sets the team-name labels from the parsed match, shows or hides the
 * player and team tables, refills the three backing lists in place and notifies their adapters.
 * matchInfo and the three adapters are lateinit, so onCreateView must run before initNetwork, and
 * initView must run before any response is handled.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrotra.soccer_android.Base.BaseFragment
import com.ralrotra.soccer_android.Models.BasketStatisticsBean
import com.ralrotra.soccer_android.Models.BasketballListBean
import com.ralrotra.soccer_android.Network.AccountObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.ScreenUtils
import com.ralrotra.soccer_android.Widget.Adapters.BasketAwayAdapter
import com.ralrotra.soccer_android.Widget.Adapters.BasketHomeAdapter
import com.ralrotra.soccer_android.Widget.Adapters.BasketTjAdapter

class LiveBasketMatchFragment : BaseFragment() {
    /**
     * Parsed in onCreateView from the "marchinfo" argument and read later for the request id and
     * the team names; reading it before onCreateView has run throws.
     */
    lateinit var matchInfo: BasketballListBean.MatchListBean
    /**
     * Backing rows for the home player table; this same list object is passed to mHomeAdapter in
     * initView, and onResponse refills it in place because it is a val and cannot be reassigned.
     */
    val mHomeData = arrayListOf<BasketStatisticsBean.DataBean.PlayerStatBean.HomePlayerStatBean>()
    lateinit var mHomeAdapter: BasketHomeAdapter
    val mAwayData = arrayListOf<BasketStatisticsBean.DataBean.PlayerStatBean.AwayPlayerStatBean>()
    lateinit var mAwayAdapter: BasketAwayAdapter
    /**
     * Backing rows for the team-stat table, filled from data.team_stat in the same
     * clear-then-addAll way as the player lists.
     */
    val mTjData = arrayListOf<BasketStatisticsBean.DataBean.TeamStatBean>()
    lateinit var mTjAdapter: BasketTjAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ScreenUtils.adaptScreen4VerticalSlide(activity as Activity, 375)
        view = inflater!!.inflate(R.layout.fragment_live_backet_match, container, false)
        // arguments!! throws if the fragment was created without arguments, and the caller must
        // store the JSON under exactly this key.
        val matchInfoJson = arguments!!.getString("marchinfo")
        val gson = Gson()
        // The TypeToken supplies the full target type, so Gson builds a MatchListBean from the
        // JSON text.
        val listType = object : TypeToken<BasketballListBean.MatchListBean>() {}.type
        val matchInfo: BasketballListBean.MatchListBean = gson.fromJson(matchInfoJson, listType)
        // Moves the local parse result into the lateinit field, so initNetwork and onResponse can
        // use it after onCreateView returns.
        this.matchInfo = matchInfo
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first because it creates the adapters that onResponse notifies; all
        // three lateinit adapters must be set before a response is handled.
        initView()
        initNetwork()
    }

    private fun initNetwork() {
        val accountObservable = object : AccountObservable<BasketStatisticsBean>(context) {

            override fun onResponse(basketStatisticsBean: BasketStatisticsBean) {
                // The response can arrive after the fragment's view is gone, and returning here
                // keeps the getView()!! calls below from throwing.
                if (getView() == null) return
                //各节比分
                if (basketStatisticsBean.data.periods != null) {
                    // Periods one to four, overtime and total all follow the same rule: if an
                    // entry is present, its home and away values are written, and if it is absent,
                    // both fields are cleared. If periods itself is null, none of these views is
                    // touched.
                    if (basketStatisticsBean.data.periods.p1 != null) {
                        // For example, a p1 with home 25 and away 19 shows "25" and "19"; toString
                        // turns the numbers into text.
                        getView()!!.findViewById<TextView>(R.id.basket_home_p1).text = basketStatisticsBean.data.periods.p1.home.toString()
                        getView()!!.findViewById<TextView>(R.id.basket_away_p1).text = basketStatisticsBean.data.periods.p1.away.toString()
                    } else {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p1).text = ""
                        getView()!!.findViewById<TextView>(R.id.basket_away_p1).text = ""
                    }
                    if (basketStatisticsBean.data.periods.p2 != null) {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p2).text = basketStatisticsBean.data.periods.p2.home.toString()
                        getView()!!.findViewById<TextView>(R.id.basket_away_p2).text = basketStatisticsBean.data.periods.p2.away.toString()
                    } else {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p2).text = ""
                        getView()!!.findViewById<TextView>(R.id.basket_away_p2).text = ""
                    }
                    if (basketStatisticsBean.data.periods.p3 != null) {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p3).text = basketStatisticsBean.data.periods.p3.home.toString()
                        getView()!!.findViewById<TextView>(R.id.basket_away_p3).text = basketStatisticsBean.data.periods.p3.away.toString()
                    } else {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p3).text = ""
                        getView()!!.findViewById<TextView>(R.id.basket_away_p3).text = ""
                    }
                    if (basketStatisticsBean.data.periods.p4 != null) {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p4).text = basketStatisticsBean.data.periods.p4.home.toString()
                        getView()!!.findViewById<TextView>(R.id.basket_away_p4).text = basketStatisticsBean.data.periods.p4.away.toString()
                    } else {
                        getView()!!.findViewById<TextView>(R.id.basket_home_p4).text = ""
                        getView()!!.findViewById<TextView>(R.id.basket_away_p4).text = ""
                    }

                    // Overtime follows the same rule, so a response without ot data leaves both
                    // overtime cells empty.
                    if (basketStatisticsBean.data.periods.ot != null) {
                        getView()!!.findViewById<TextView>(R.id.basket_home_ot).text = basketStatisticsBean.data.periods.ot.home.toString()
                        getView()!!.findViewById<TextView>(R.id.basket_away_ot).text = basketStatisticsBean.data.periods.ot.away.toString()
                    } else {
                        getView()!!.findViewById<TextView>(R.id.basket_home_ot).text = ""
                        getView()!!.findViewById<TextView>(R.id.basket_away_ot).text = ""
                    }
                    // The total is shown as the response gives it; it is not summed from the
                    // periods above.
                    if (basketStatisticsBean.data.periods.total != null) {
                        getView()!!.findViewById<TextView>(R.id.basket_home_total).text = basketStatisticsBean.data.periods.total.home.toString()
                        getView()!!.findViewById<TextView>(R.id.basket_away_total).text = basketStatisticsBean.data.periods.total.away.toString()
                    } else {
                        getView()!!.findViewById<TextView>(R.id.basket_home_total).text = ""
                        getView()!!.findViewById<TextView>(R.id.basket_away_total).text = ""
                    }
                }
                //主客队名
                getView()!!.findViewById<TextView>(R.id.basket_home_name).text = matchInfo.team_info.home.name
                // Both name labels come from the match parsed in onCreateView, not from the
                // response, so they are written on every response, even when periods is null.
                getView()!!.findViewById<TextView>(R.id.basket_away_name).text = matchInfo.team_info.away.name

                //球员统计
                getView()!!.findViewById<TextView>(R.id.llhome).text = "球员统计-" + matchInfo.team_info.home.name
                getView()!!.findViewById<TextView>(R.id.llaway).text = "球员统计-" + matchInfo.team_info.away.name
                // The header labels repeat each team's name, marked as home and away.
                getView()!!.findViewById<TextView>(R.id.rltjhome).text = matchInfo.team_info.home.name + "（主）"
                getView()!!.findViewById<TextView>(R.id.rltjaway).text = matchInfo.team_info.away.name + "（客）"

                // When player_stat is present, both tables and their horizontal scrollers are
                // shown, and each list is cleared before addAll so rows do not pile up across
                // responses. When it is absent, the views are hidden but the lists keep their
                // earlier contents.
                if (basketStatisticsBean.data.player_stat != null) {
                    getView()!!.findViewById<LinearLayout>(R.id.homeTable).visibility = View.VISIBLE
                    getView()!!.findViewById<LinearLayout>(R.id.awayTable).visibility = View.VISIBLE
                    getView()!!.findViewById<HorizontalScrollView>(R.id.homeScroller).visibility = View.VISIBLE
                    getView()!!.findViewById<HorizontalScrollView>(R.id.awayScroller).visibility = View.VISIBLE

                    mHomeData.clear()
                    mHomeData.addAll(basketStatisticsBean.data.player_stat.home_player_stat)
                    mAwayData.clear()
                    mAwayData.addAll(basketStatisticsBean.data.player_stat.away_player_stat)
                } else {
                    getView()!!.findViewById<LinearLayout>(R.id.homeTable).visibility = View.GONE
                    getView()!!.findViewById<LinearLayout>(R.id.awayTable).visibility = View.GONE
                    getView()!!.findViewById<HorizontalScrollView>(R.id.homeScroller).visibility = View.GONE
                    getView()!!.findViewById<HorizontalScrollView>(R.id.awayScroller).visibility = View.GONE
                }


                //球队统计
                if (basketStatisticsBean.data.team_stat != null) {
                    getView()!!.findViewById<LinearLayout>(R.id.lltagThree).visibility = View.VISIBLE
                    // Cleared before refilling for the same reason as the player lists; when
                    // team_stat is null, only the section is hidden and mTjData is left as it was.
                    mTjData.clear()
                    mTjData.addAll(basketStatisticsBean.data.team_stat)
                } else {
                    getView()!!.findViewById<LinearLayout>(R.id.lltagThree).visibility = View.GONE

                }
                // Runs after all three lists are updated and regardless of which sections are
                // visible, so each adapter rereads its list on every response.
                mHomeAdapter.notifyDataSetChanged()
                mAwayAdapter.notifyDataSetChanged()
                mTjAdapter.notifyDataSetChanged()

            }

            override fun onErrors(e: Throwable?) {

            }
        }
        // Sends the request built for this match's id; its result is handled by onResponse above.
        accountObservable.excuteRxJava(accountObservable.getBacketTj(matchInfo.match_id))
    }

    private fun initView() {
        // Each RecyclerView gets its own LayoutManager, since a single LayoutManager instance
        // cannot be attached to two RecyclerViews.
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.isSmoothScrollbarEnabled = true
        getView()!!.findViewById<RecyclerView>(R.id.mHomeRecycler).layoutManager = mLayoutManager
        getView()!!.findViewById<RecyclerView>(R.id.mHomeRecycler).setHasFixedSize(true)
        // With nested scrolling disabled, scroll gestures are left to the enclosing scrolling
        // parent instead of being consumed by this list.
        getView()!!.findViewById<RecyclerView>(R.id.mHomeRecycler).isNestedScrollingEnabled = false
        // Built over the still-empty mHomeData; rows appear only after onResponse fills the list
        // and calls notifyDataSetChanged.
        mHomeAdapter = BasketHomeAdapter(activity, mHomeData)
        getView()!!.findViewById<RecyclerView>(R.id.mHomeRecycler).adapter = mHomeAdapter
        getView()!!.findViewById<RecyclerView>(R.id.mHomeRecycler).addItemDecoration(
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        )

        val mAwayLayoutManager = LinearLayoutManager(activity)
        mAwayLayoutManager.isSmoothScrollbarEnabled = true
        getView()!!.findViewById<RecyclerView>(R.id.mAwayRecycler).layoutManager = mAwayLayoutManager
        getView()!!.findViewById<RecyclerView>(R.id.mAwayRecycler).setHasFixedSize(true)
        getView()!!.findViewById<RecyclerView>(R.id.mAwayRecycler).isNestedScrollingEnabled = false
        // The away table is set up the same way as the home table, with its own list, layout
        // manager and divider.
        mAwayAdapter = BasketAwayAdapter(activity, mAwayData)
        getView()!!.findViewById<RecyclerView>(R.id.mAwayRecycler).adapter = mAwayAdapter
        getView()!!.findViewById<RecyclerView>(R.id.mAwayRecycler).addItemDecoration(
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        )

        // The team-stat list is set up like the other two, but without a divider decoration.
        val mTjLayoutManager = LinearLayoutManager(activity)
        mTjLayoutManager.isSmoothScrollbarEnabled = true
        getView()!!.findViewById<RecyclerView>(R.id.mTjRecycler).layoutManager = mTjLayoutManager
        getView()!!.findViewById<RecyclerView>(R.id.mTjRecycler).setHasFixedSize(true)
        getView()!!.findViewById<RecyclerView>(R.id.mTjRecycler).isNestedScrollingEnabled = false
        mTjAdapter = BasketTjAdapter(activity, mTjData)
        getView()!!.findViewById<RecyclerView>(R.id.mTjRecycler).adapter = mTjAdapter
    }

}
