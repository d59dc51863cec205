/*
 * Shows the user's followed matches in a pull-to-refresh list, loads them from the network, lets
 * each row toggle its followed flag, and opens a detail screen for the tapped match. onCreateView
 * inflates the layout and starts a load, while onViewCreated wires the refresh header, the adapter
 * over the shared mdata list and the click handling. A successful load replaces mdata's contents
 * in place and notifies the adapter, which holds that same list object, so the rows redraw without
 * building a new adapter. A tap on a row builds a JSON description of that match from mdata and
 * passes it in a bundle to a football or basketball detail activity.
 */
package com.ralrotra.soccer_android.HomePage.View_V2

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tencent.stat.StatService
import com.ralrotra.soccer_android.Base.BaseFragment
import com.ralrotra.soccer_android.MatchPage.View_V2.BasketSingleMatchActivity
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity
import com.ralrotra.soccer_android.Models.AttentionBean
import com.ralrotra.soccer_android.Models.AttentionBeanWrapper
import com.ralrotra.soccer_android.Models.StorePost
import com.ralrotra.soccer_android.Network.MatchObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.IntentUtil
import com.ralrotra.soccer_android.Utils.ScreenUtils
import com.ralrotra.soccer_android.Widget.Adapters.MultipleItemAttentionAdapter
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout

class AttentionMatchFragment : BaseFragment() {
    /**
     * Created in onViewCreated; loadNetwork's response handler calls it, so it has to be assigned
     * before a load response arrives.
     */
    lateinit var multipleItemAdapter: MultipleItemAttentionAdapter
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than reassigned so
     * the adapter keeps reading the same list.
     */
    var mdata: ArrayList<AttentionBean> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ScreenUtils.adaptScreen4VerticalSlide(activity, 375)
        view = inflater.inflate(R.layout.fragment_attention, container, false)
        loadNetwork()
        return view
    }


    /**
     * Requests the follow list with argument 0 and, on success, replaces the whole list content;
     * onErrors is empty, so a failed request leaves the rows already shown untouched.
     */
    private fun loadNetwork() {
        var matchObservable = object : MatchObservable<AttentionBeanWrapper>(context) {
            override fun onResponse(o: AttentionBeanWrapper) {
                mdata.clear()
                mdata.addAll(o.match_list)
                multipleItemAdapter.notifyDataSetChanged()
            }

            override fun onErrors(e: Throwable) {


            }

        }
        matchObservable.excuteRxJava(matchObservable.getAttentionList(0))
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).setHeaderView(this.getHeadView())
        getView()!!.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).setOnPullRefreshListener(object : MySwipeRefreshLayout.OnPullMyRefreshListener {
            override fun onRefresh() {
                loadNetwork()
                // The refresh indicator is cleared as soon as the request is started, not when its
                // response comes back.
                getView()!!.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            }

        })

        getView()!!.findViewById<RecyclerView>(R.id.attRecycler).isFocusable = false
        multipleItemAdapter = MultipleItemAttentionAdapter(mdata)
        val manager = LinearLayoutManager(context)
        multipleItemAdapter.openLoadAnimation()
        // Child clicks are dispatched by view id, and i is the adapter position used to index
        // mdata, which matches only while the adapter shows mdata unchanged.
        multipleItemAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.img_collect -> {
                    // spot_id selects the endpoint: 1 sends the toggle through postFocus, 2
                    // through postBkFocus, and any other value leaves the row and server
                    // untouched.
                    if (mdata[i].spot_id == 1) {
                        var matchObservable = object : MatchObservable<Any>(context) {
                            override fun onResponse(o: Any) {
                            }

                            override fun onErrors(e: Throwable) {
                            }
                        }
                        // The flag is flipped and the row redrawn before the request is sent; with
                        // empty handlers, a failed request does not flip it back.
                        mdata[i].game_info.isIs_focus = !mdata[i].game_info.isIs_focus
                        multipleItemAdapter.notifyItemChanged(i)
                        var post = StorePost()
                        // Only the match id goes into the post, not the new flag value.
                        post.matchID = mdata[i].game_info._id
                        matchObservable.excuteRxJava(matchObservable.postFocus(post))
                    } else if (mdata[i].spot_id == 2) {
                        var matchObservable = object : MatchObservable<Any>(context) {
                            override fun onResponse(o: Any) {
                            }

                            override fun onErrors(e: Throwable) {
                            }
                        }
                        mdata[i].game_info.isIs_focus = !mdata[i].game_info.isIs_focus
                        multipleItemAdapter.notifyItemChanged(i)
                        var post = StorePost()
                        post.matchID = mdata[i].game_info._id

                        // Same steps as the branch above, except the request is built by
                        // postBkFocus.
                        matchObservable.excuteRxJava(matchObservable.postBkFocus(post))
                    }

                }
                // Whole-row tap: the JSON takes status, result, tournament name, focus flag, ids,
                // team names, pictures, start time and periods from mdata[i], and every other
                // field is a fixed literal written into the text.
                R.id.rl_for_all -> {
                    // Build the football match JSON that SingleMatchActivity reads from the bundle
                    val matchJson = """

      {
  "status": ${mdata[i].game_info.status},
  "_seasonid": 62253,
  "rcmd_count": 0,
  "result": {
    "home": ${mdata[i].game_info.result.home},
    "away": ${mdata[i].game_info.result.away},
    "winner": ${mdata[i].game_info.result.winner}
  },
  "_utid": 480,
  "uniquetournament": {
    "_id": 480,
    "name": "${mdata[i].game_info.uniquetournament.name}"
  },
  "is_video_source": false,
  "is_focus": ${mdata[i].game_info.isIs_focus},
  "_id": ${mdata[i].game_info._id},
  "simpleodd": {
    "eu": {
      "early": "2.16,3.05,3.20"
    },
    "as": {
      "early": "0.25,0.86,1.02"
    },
    "ou": {
      "early": "2,0.96,0.90"
    }
  },
  "teams": {
    "home": {
      "_id": ${mdata[i].team_info.home._id},
      "name": "${mdata[i].team_info.home.name}",
      "pic_url": "${mdata[i].team_info.home.pic_url}"
    },
    "away": {
      "_id": ${mdata[i].team_info.away._id},
      "name": "${mdata[i].team_info.away.name}",
      "pic_url": "${mdata[i].team_info.away.pic_url}"
    }
  },
  "time": {
    "uts": ${mdata[i].time.uts},
    "date": "22/05/19"
  },
  "periods": ${Gson().toJson(mdata[i].game_info.periods)}
}

                    """.trimIndent()
                    LogUtils.d("xxxx", matchJson)
                    val bundle = Bundle()
                    bundle.putString("match", matchJson)
                    // Both detail screens receive the match under the key "match" and POSITION set
                    // to 0.
                    bundle.putInt("POSITION", 0)
                    IntentUtil.redirectToNextActivity(
                        getContext(),
                        SingleMatchActivity::class.java,
                        bundle
                    )
                }
                // Basketball row tap: this JSON uses game_info.match_id instead of _id, ut_info
                // for the tournament name, and status_info for the status name.
                R.id.rllanqiu -> {
                    // Build the basketball match JSON that BasketSingleMatchActivity reads from the bundle
                    val bundle = Bundle()
                    val matchJson = """

                 {
        "ut_info": {
          "name": "${mdata[i].game_info.ut_info.name}"
        },
        "match_id": ${mdata[i].game_info.match_id},
        "s_num": "",
        "uts": ${mdata[i].time.uts},
        "periods":  ${Gson().toJson(mdata[i].game_info.periods)},
        "team_info": {
          "home": {
            "pic": "${mdata[i].team_info.home.pic_url}",
            "name": "${mdata[i].team_info.home.name}"
          },
          "away": {
            "pic": "${mdata[i].team_info.away.pic_url}",
            "name": "${mdata[i].team_info.away.name}"
          }
        },
        "is_focus": ${mdata[i].game_info.isIs_focus},
        "status_info": {
          "is_live": false,
          "_id": 0,
          "name": "${mdata[i].game_info.status_info.name}",
          "period_remaining": "0"
        }
      }


                """.trimIndent()
                    LogUtils.d("xB", matchJson)
                    bundle.putString("match", matchJson)
                    bundle.putInt("POSITION", 0)
                    // Records a custom analytics event whose name ends with the match id, before
                    // the detail screen is opened.
                    StatService.trackCustomEvent(getContext(), "比赛-" + mdata[i].game_info.match_id)
                    IntentUtil.redirectToNextActivity(
                        getContext(),
                        BasketSingleMatchActivity::class.java,
                        bundle
                    )
                }
            }
        }
        // The layout manager and adapter are attached last, after the adapter's click listener is
        // already in place.
        getView()!!.findViewById<RecyclerView>(R.id.attRecycler).layoutManager = manager
        getView()!!.findViewById<RecyclerView>(R.id.attRecycler).adapter = multipleItemAdapter
    }
}
