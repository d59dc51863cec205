/*
 * Shows a paged list of news and video items for one section id, fetched through
 * RecommendObservable and displayed by MultipleItemQuickAdapter. mdata is the one list behind the
 * adapter: loadData fills it and click handlers read from it. page holds the last page number
 * requested. Pull-to-refresh sets it to 1, load-more adds one, and a failed later page takes it
 * back by one. Taps on an item log a "home_news" event with the item id, then open a news or video
 * detail screen.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.ralrotra.soccer_android.Base.BaseFragment
import com.ralrotra.soccer_android.Models.AlllanmuBean
import com.ralrotra.soccer_android.Models.TypeThreeBean
import com.ralrotra.soccer_android.Network.RecommendObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.MicrospotUtils
import com.ralrotra.soccer_android.Utils.ScreenUtils
import com.ralrotra.soccer_android.Widget.Adapters.MultipleItemQuickAdapter
import kotlinx.android.synthetic.main.fragment_information_native.*

class InformationNaviveFragment : BaseFragment() {
    // The adapter is built on this same list, so each change here must be followed by a notify
    // call.
    var mdata: ArrayList<TypeThreeBean> = ArrayList()
    var page: Int = 1
    // Parsed on first use from the "id" argument string; text that is not a number throws
    // NumberFormatException.
    val uid: Int by lazy { arguments.getString("id").toInt() }

    val idName: String? by lazy { arguments.getString("idName") }
    private lateinit var multipleItemAdapter: MultipleItemQuickAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        ScreenUtils.adaptScreen4VerticalSlide(activity, 375)
        view = inflater.inflate(R.layout.fragment_information_native, container, false)
        ButterKnife.bind(this, view)
        // The first page is requested as soon as the view is inflated.
        loadData(page)
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initview()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // An event keyed by idName is sent every time the fragment becomes visible.
        if (isVisibleToUser){
            MicrospotUtils.pushCustomKVEvent(context,idName)
        }
    }

    private fun initview() {
        mInformationRecycler.isFocusable = false
        multipleItemAdapter = MultipleItemQuickAdapter(mdata, "item")
        val manager = LinearLayoutManager(context)
        multipleItemAdapter.openLoadAnimation()
        // For the mzxrl view, news_type 1 or 3 opens NewsDetailActivity, 2 opens
        // VideoDetailActivity, and any other type does nothing. The videoll view always opens
        // VideoDetailActivity.
        multipleItemAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.mzxrl ->
                    when (mdata[i].news_type) {
                        1, 3 -> {
                            val map=HashMap<String,String>()
                            map["NewsId"]=mdata[i].id.toString()
                            MicrospotUtils.pushCustomKVEvent(context,"home_news",map)
                            val intent = Intent(context, NewsDetailActivity::class.java)
                            intent.putExtra("id", mdata[i].id)
                            startActivity(intent)
                        }
                        2 -> {
                            val map=HashMap<String,String>()
                            map["NewsId"]=mdata[i].id.toString()
                            MicrospotUtils.pushCustomKVEvent(context,"home_news",map)
                            val intent = Intent(context, VideoDetailActivity::class.java)
                            intent.putExtra("id", mdata[i].id)
                            startActivity(intent)
                        }
                    }
                R.id.videoll -> {
                    val map=HashMap<String,String>()
                    map["NewsId"]=mdata[i].id.toString()
                    MicrospotUtils.pushCustomKVEvent(context,"home_news",map)
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    intent.putExtra("id", mdata[i].id)
                    startActivity(intent)
                }

            }
        }
        mInformationRecycler.layoutManager = manager
        mInformationRecycler.adapter = multipleItemAdapter
        // The spinner is cleared right away and does not wait for the response.
        swipell.setOnRefreshListener {
            page = 1
            loadData(page)
            swipell.isRefreshing = false

        }
        // page is raised before the request; onErrors lowers it again if that request fails.
        multipleItemAdapter.setOnLoadMoreListener({
            page+=1
            loadData(page)
        } ,mInformationRecycler)
        multipleItemAdapter.disableLoadMoreIfNotFullPage()
    }

    private fun loadData(pageNumber: Int) {
        val observable = object : RecommendObservable<AlllanmuBean>(context) {
            override fun onResponse(t: AlllanmuBean) {
                // A null items list leaves the list and the load-more state unchanged.
                if (t.items != null) {
                    if (t.items.size == 0) {
                        multipleItemAdapter.loadMoreEnd()
                    } else {
                        // Page 1 replaces the whole list and redraws it, so a refresh discards
                        // earlier pages.
                        if (pageNumber == 1) {
                            mdata.clear()
                            // Items with item_type 3 or 4 are dropped. Each remaining item's data
                            // is written to JSON and read back as a TypeThreeBean, and the outer
                            // item_type is then copied onto it.
                            t.items.filter {
                                it.item_type != 3 }.filter {
                                it.item_type != 4 }.map {
                                val b = Gson().fromJson(Gson().toJson(it.data), TypeThreeBean::class.java)
                                b.item_type = it.item_type
                                b
                            }.forEach {
                                mdata.add(it)
                            }
                            multipleItemAdapter.notifyDataSetChanged()
                            multipleItemAdapter.loadMoreComplete()
                        } else {
                            // Later pages are appended, with one insert notification for each new
                            // index.
                            t.items.filter {
                                it.item_type != 3 }.filter {
                                it.item_type != 4 }.map {
                                val b = Gson().fromJson(Gson().toJson(it.data), TypeThreeBean::class.java)
                                b.item_type = it.item_type
                                b
                            }.forEach {
                                mdata.add(it)
                                multipleItemAdapter.notifyItemInserted(mdata.size-1)
                            }
                        }
                        // This counts the whole list, not only this page. A first page that keeps
                        // 5 items ends paging. Once the list holds 7 or more items, load-more
                        // stays open until a page comes back empty.
                        if (mdata.size < 7) {
                            multipleItemAdapter.loadMoreEnd()
                        } else {
                            multipleItemAdapter.loadMoreComplete()
                        }
                    }
                }
            }

            override fun onErrors(e: Throwable) {
                LogUtils.d("error", e.localizedMessage)
                // Only later pages are rolled back. The equality check skips the decrement when
                // page has since moved, for example after a refresh. If page 3 fails while page is
                // still 3, page becomes 2 and the next load-more asks for 3 again.
                if (pageNumber > 1) {
                    if (page == pageNumber) page -= 1
                    multipleItemAdapter.loadMoreComplete()
                }
            }

        }
        // The request is built from the section id and the page, then run through excuteRxJava.
        with(observable.getLanmuDetail(uid, pageNumber)) {
            observable.excuteRxJava(this)
        }
    }
}
