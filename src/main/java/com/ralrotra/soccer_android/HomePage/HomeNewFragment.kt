/*
 * Runs the home feed tab: it requests one page of a feed through RecommendObservable and splits
 * the response by item_type. A first item of type 3 becomes an auto-scrolling banner, a second
 * item of type 4 fills two fixed match cards, and every other item is converted to TypeThreeBean
 * and shown in a RecyclerView backed by mdata. Pull-to-refresh resets page to 1 and load-more
 * increments it, and both call loadData. onCreateView starts the first request before
 * onViewCreated runs initView, so the lateinit multipleItemAdapter must be assigned before any
 * response callback uses it.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.stat.StatService
import com.tmall.ultraviewpager.UltraViewPager
import com.ralrotra.soccer_android.Base.BaseFragment
import com.ralrotra.soccer_android.Base.UserManager
import com.ralrotra.soccer_android.ManagerPage.WeexActivity
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity
import com.ralrotra.soccer_android.Models.AlllanmuBean
import com.ralrotra.soccer_android.Models.TypeOneBean
import com.ralrotra.soccer_android.Models.TypeThreeBean
import com.ralrotra.soccer_android.Models.TypeTwoBean
import com.ralrotra.soccer_android.Network.RecommendObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity
import com.ralrotra.soccer_android.Utils.DateUtil
import com.ralrotra.soccer_android.Utils.IntentUtil
import com.ralrotra.soccer_android.Utils.MicrospotUtils
import com.ralrotra.soccer_android.Utils.ScreenUtils
import com.ralrotra.soccer_android.Widget.Adapters.MultipleItemQuickAdapter

//Home热门fragment
class HomeNewFragment(): BaseFragment() {

    /**
     * Created in initView; loadData's response callback notifies it after changing mdata.
     */
    private lateinit var multipleItemAdapter: MultipleItemQuickAdapter
    /**
     * Current feed page shared by the refresh and load-more listeners, for example 1, then 2 and 3
     * after two load-more gestures, and back to 1 on refresh.
     */
    var page: Int = 1
    /**
     * True between onStart and onStop.
     */
    private var active = false

    /**
     * Feed rows handed to the adapter; loadData clears or appends to it and then notifies the
     * adapter.
     */
    var mdata = ArrayList<TypeThreeBean>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        ScreenUtils.adaptScreen4VerticalSlide(activity, 375)
        // The inflated view is bound with ButterKnife and returned, and initView later reaches it
        // through requireView().
        view = inflater.inflate(com.ralrotra.soccer_android.R.layout.fragment_hotwindow, container, false)
        ButterKnife.bind(this, view!!)
        MicrospotUtils.pushCustomKVEvent(context, "tab_home")
        // Starts fetching page 1 while the view is still being created; the result arrives later
        // through the callback in loadData.
        loadData(page)
        return view
    }

    /**
     * Reports a custom analytics event each time the fragment becomes visible to the user;
     * becoming hidden reports nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser == true) {
            MicrospotUtils.pushCustomKVEvent(context, "热门")
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * Wires the feed list and the refresh layout. This must run after onCreateView, because it
     * reads the views through requireView() and assigns the adapter that loadData's callback
     * relies on.
     */
    private fun initView() {

        requireView().findViewById<RecyclerView>(R.id.zxRecycler).isFocusable = false
        multipleItemAdapter = MultipleItemQuickAdapter(mdata, "item")
        // This manager reports that it cannot scroll vertically, so the RecyclerView does not
        // handle vertical scrolling itself.
        var recyclerLayoutManager = object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        multipleItemAdapter.openLoadAnimation()

        // Child-view clicks use the adapter position i to index mdata directly. Each branch logs
        // home_news with the row's id and opens a detail screen, passing that id as the "id"
        // extra.
        multipleItemAdapter!!.setOnItemChildClickListener { adapter, view, i ->

            when (view!!.id) {
                // A tap on the video area always opens the video detail screen, whatever the row's
                // news_type is.
                R.id.videoll -> {
                    val map = HashMap<String, String>()
                    map["NewsId"] = "" + mdata[i].id
                    MicrospotUtils.pushCustomKVEvent(context, "home_news", map)
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    intent!!.putExtra("id", mdata[i].id)
                    startActivity(intent)
                }
                // In the row area, news_type 1 and 3 open the article screen and 2 opens the video
                // screen. Any other value matches no branch, so nothing is logged or opened.
                R.id.mzxrl -> {
                    when {
                        mdata[i].news_type == 1 -> {
                            val map = HashMap<String, String>()
                            map["NewsId"] = "" + mdata[i].id
                            MicrospotUtils.pushCustomKVEvent(context, "home_news", map)
                            val intent = Intent(context, NewsDetailActivity::class.java)
                            intent.putExtra("id", mdata[i].id)
                            startActivity(intent)
                        }
                        mdata[i].news_type == 3 -> {
                            val map = HashMap<String, String>()
                            map["NewsId"] = "" + mdata[i].id
                            MicrospotUtils.pushCustomKVEvent(context, "home_news", map)
                            // 文章
                            val intent = Intent(context, NewsDetailActivity::class.java)
                            intent.putExtra("id", mdata[i].id)
                            startActivity(intent)
                        }
                        mdata[i].news_type == 2 -> {
                            val map = HashMap<String, String>()
                            map["NewsId"] = "" + mdata[i].id
                            MicrospotUtils.pushCustomKVEvent(context, "home_news", map)
                            // 视频
                            val intent = Intent(context, VideoDetailActivity::class.java)
                            intent.putExtra("id", mdata[i].id)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.zxRecycler).layoutManager = recyclerLayoutManager
        requireView().findViewById<RecyclerView>(R.id.zxRecycler).adapter = multipleItemAdapter
        // A change duration of zero makes item-change updates appear without an animation.
        requireView().findViewById<RecyclerView>(R.id.zxRecycler).itemAnimator!!.changeDuration = 0

        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).setRefreshHeader(MaterialHeader(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).setRefreshFooter(ClassicsFooter(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).setEnableAutoLoadMore(true)//是否启用列表惯性滑动到底部时自动加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).setEnableOverScrollBounce(true)//是否启用越界回弹
        // Refresh returns to page 1. finishRefresh is called right after loadData issues the
        // request, not when the response arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).setOnRefreshListener {
            page = 1
            loadData(page)
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).finishRefresh()
        }
        // Load-more advances page before requesting it, so loading from page 2 asks for page 3.
        // The footer is finished immediately, as on refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).setOnLoadMoreListener {
            page += 1
            loadData(page)
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_home).finishLoadMore()
        }

    }

    /**
     * Requests the feed page pageNumber and renders the response in the callback. An empty or null
     * items list changes nothing, not even on page 1, so the rows already shown stay in place.
     */
    private fun loadData(pageNumber: Int){

        var itemObservable = object : RecommendObservable<AlllanmuBean>(context) {
            override fun onResponse(results: AlllanmuBean) {

                var lmresult = results
                // Every branch below is skipped unless the response contains at least one item.
                if (lmresult!!.items != null && lmresult!!.items.size > 0){

                    // The banner is built only when the first item has type 3; a type-3 item at
                    // any other index is skipped here and also filtered out of the list below.
                    if (lmresult!!.items!![0].item_type == 3){

                        //设置banner
                        var banners = lmresult!!.items[0].data
                        var wBanner: UltraViewPager = requireView().findViewById(com.ralrotra.soccer_android.R.id.upBanner)
                        wBanner.visibility = View.VISIBLE
                        // The untyped data is serialised and parsed again with a TypeToken to
                        // obtain typed beans. Gson builds a List as an ArrayList by default, and
                        // the cast on the next line depends on that.
                        var bannerList = Gson().fromJson<List<TypeOneBean>>(Gson().toJson(banners) , object : TypeToken<List<TypeOneBean>>(){}.type)
                        initBanner(bannerList as ArrayList<TypeOneBean>)
                    }

                    // The size check guards index 1. The match cards are filled only when the
                    // second item has type 4.
                    if (lmresult!!.items.size > 1 && lmresult!!.items!![1].item_type == 4){
                        var hotmatches = lmresult!!.items[1].data
                        var hotlist: List<TypeTwoBean> = Gson().fromJson(Gson().toJson(hotmatches) , object : TypeToken<List<TypeTwoBean>>(){}.type)
                        // The first card is shown only if at least one match came back; a card
                        // that is not shown keeps the visibility the layout gives it.
                        if (hotlist.size > 0){
                            requireView().findViewById<RelativeLayout>(R.id.hotOne).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.first_hotls).text = hotlist[0].uniquetournament.name
                            requireView().findViewById<TextView>(R.id.first_times).text = hotlist[0].cnl_num
                            // time.uts is multiplied by 1000 before formatting, so 1500000000 is
                            // passed as 1500000000000.
                            requireView().findViewById<TextView>(R.id.first_boll_times).text = DateUtil.dateTransmits(hotlist[0].time.uts * 1000)
                            // The crest URL is built from the home team's _id. The placeholder
                            // image is shown while it loads and the same image is used if loading
                            // fails.
                            Glide.with(this@HomeNewFragment.context!!).load("https://images.example/ls/crest/big/" + hotlist[0].teams.home._id + ".png")
                                    .apply(RequestOptions()
                                            .placeholder(R.mipmap.default_national_flag)
                                            .error(R.mipmap.default_national_flag))
                                    .into(requireView().findViewById<ImageView>(R.id.img_first_home))
                            requireView().findViewById<TextView>(R.id.tv_first_home).text = hotlist[0].teams.home.name

                            // A null home result hides the home score view, and any other value
                            // shows it as text.
                            if (hotlist[0].result.home == null){
                                requireView().findViewById<TextView>(R.id.ball_first_home).visibility = View.GONE
                            }else{
                                requireView().findViewById<TextView>(R.id.ball_first_home).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.ball_first_home).text = hotlist[0].result.home
                            }

                            Glide.with(this@HomeNewFragment.context!!).load("https://images.example/ls/crest/big/" + hotlist[0].teams.away._id + ".png")
                                    .apply(RequestOptions()
                                            .placeholder(R.mipmap.default_national_flag)
                                            .error(R.mipmap.default_national_flag))
                                    .into(requireView().findViewById<ImageView>(R.id.img_first_away))
                            requireView().findViewById<TextView>(R.id.tv_first_away).text = hotlist[0].teams.away.name

                            // The away result also controls homeVs: when the away result is null,
                            // the away score is hidden and homeVs is shown; otherwise the reverse.
                            if (hotlist[0].result.away == null){
                                requireView().findViewById<TextView>(R.id.ball_first_away).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.homeVs).visibility = View.VISIBLE
                            }else{
                                requireView().findViewById<TextView>(R.id.ball_first_away).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.homeVs).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.ball_first_away).text = hotlist[0].result.away
                            }

                            // The listener holds this response's hotlist, so a later response
                            // replaces it with a new listener.
                            requireView().findViewById<RelativeLayout>(R.id.hotOne).setOnClickListener(object : View.OnClickListener{
                                override fun onClick(v: View?) {
                                    var bundle = Bundle()
                                    // The whole match bean is passed to SingleMatchActivity as
                                    // JSON under "match", together with "POSITION".
                                    bundle.putString("match" , Gson().toJson(hotlist[0]))
                                    bundle.putInt("POSITION" , 0)
                                    // The analytics event name carries the match _id, so each
                                    // match is logged as its own event.
                                    StatService.trackCustomEvent(context, "比赛-${hotlist[0]._id}");

                                    IntentUtil.redirectToNextActivity(context , SingleMatchActivity::class.java , bundle)

                                }
                            })

                        }

                        // The second card mirrors the first one, using index 1 and the two_ views,
                        // and is shown only when at least two matches came back.
                        if (hotlist.size > 1){
                            requireView().findViewById<RelativeLayout>(R.id.hotTwo).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.two_hotls).text = hotlist[1].uniquetournament.name
                            requireView().findViewById<TextView>(R.id.two_times).text = hotlist[1].cnl_num
                            requireView().findViewById<TextView>(R.id.two_boll_times).text = DateUtil.dateTransmits(hotlist[1].time.uts * 1000)
                            Glide.with(this@HomeNewFragment.context!!).load("https://images.example/ls/crest/big/" + hotlist[1].teams.home._id + ".png")
                                    .apply(RequestOptions()
                                            .placeholder(R.mipmap.default_national_flag)
                                            .error(R.mipmap.default_national_flag))
                                    .into(requireView().findViewById<ImageView>(R.id.img_two_home))
                            requireView().findViewById<TextView>(R.id.tv_two_home).text = hotlist[1].teams.home.name

                            if (hotlist[1].result.home == null){
                                requireView().findViewById<TextView>(R.id.ball_two_home).visibility = View.GONE
                            }else{
                                requireView().findViewById<TextView>(R.id.ball_two_home).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.ball_two_home).text = hotlist[1].result.home
                            }

                            Glide.with(this@HomeNewFragment.context!!).load("https://images.example/ls/crest/big/" + hotlist[1].teams.away._id + ".png")
                                    .apply(RequestOptions()
                                            .placeholder(R.mipmap.default_national_flag)
                                            .error(R.mipmap.default_national_flag))
                                    .into(requireView().findViewById<ImageView>(R.id.img_two_away))
                            requireView().findViewById<TextView>(R.id.tv_two_away).text = hotlist[1].teams.away.name

                            // On this card the away result toggles awayVs, just as it toggles
                            // homeVs on the first card.
                            if (hotlist[1].result.away == null){
                                requireView().findViewById<TextView>(R.id.ball_two_away).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.awayVs).visibility = View.VISIBLE
                            }else{
                                requireView().findViewById<TextView>(R.id.ball_two_away).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.awayVs).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.ball_two_away).text = hotlist[1].result.away
                            }

                            requireView().findViewById<RelativeLayout>(R.id.hotTwo).setOnClickListener(object : View.OnClickListener{
                                override fun onClick(v: View?) {
                                    var bundle = Bundle()
                                    bundle.putString("match" , Gson().toJson(hotlist[1]))
                                    bundle.putInt("POSITION" , 0)
                                    StatService.trackCustomEvent(context, "比赛-${hotlist[1]._id}");
                                    IntentUtil.redirectToNextActivity(context , SingleMatchActivity::class.java , bundle)

                                }
                            })

                        }



                    }

                    // This tests pageNumber, the page this request was made for, not the field
                    // page, which may have changed since.
                    if (pageNumber == 1){
                        mdata.clear()
                        // All items of type 3 and 4 are dropped wherever they appear, and each
                        // remaining item's data is converted to TypeThreeBean by a Gson round
                        // trip. The wrapper's item_type is then copied onto the bean.
                        results.items.filter { multuibean -> multuibean.item_type != 3 }.filter { multuibean -> multuibean.item_type != 4 }.map { bean -> Gson().fromJson(Gson().toJson(bean.data) , TypeThreeBean::class.java).apply { item_type = bean.item_type } }.forEach { mdata.add(it) }
                        // A full notify is used because the list was cleared and rebuilt.
                        multipleItemAdapter.notifyDataSetChanged()
                        multipleItemAdapter.loadMoreComplete()

                    }else{
                        // Appended rows are announced one at a time. With 10 rows already shown
                        // and 3 arriving, notifyItemInserted is called with 10, 11 and 12.
                        results.items.filter { multuibean -> multuibean.item_type != 3 }.filter { multuibean -> multuibean.item_type != 4 }.map { bean -> Gson().fromJson(Gson().toJson(bean.data) , TypeThreeBean::class.java).apply { item_type = bean.item_type } }.forEach {
                            mdata.add(it)
                            //分页刷新
                            multipleItemAdapter.notifyItemInserted(mdata.size - 1);
                        }
                    }

                }


            }

            // A failure is only logged, so the list and cards keep whatever they showed before.
            override fun onErrors(e: Throwable) {
                LogUtils.d("error", e.localizedMessage)
            }
        }
        // The first argument is fixed at 1, and only the page number varies between calls.
        itemObservable.excuteRxJava(itemObservable.getLanmuDetail(1 , pageNumber))

    }

    /**
     * Pages banner beans for the UltraViewPager. Each page's key object is its own inflated view,
     * which is why isViewFromObject compares by identity and destroyItem removes that same view.
     */
    inner class BannerAdapter(private val list: List<TypeOneBean>) : PagerAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, itemView: Any) {
            container.removeView(itemView as View)
        }

        /**
         * The view is inflated without a parent, then added to the container by hand before it is
         * returned as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = activity!!.layoutInflater.inflate(R.layout.item_banner, null)
            val imageView = itemView.findViewById<ImageView>(R.id.banner_image)
            // Each banner image is loaded with corners rounded by a radius of 30 pixels.
            val options = RequestOptions().transform(RoundedCorners(30))
            Glide.with(context!!).load(list[position].img_url).apply(options).into(imageView)

            // A click does nothing when link_url is null or empty. Otherwise it logs home_carousel
            // with the position and url, then routes by show_type: 1 opens WeexActivity, 2 opens
            // BannerDisplayActivity, and other values only log the event.
            itemView.setOnClickListener { view ->
                if (list[position].link_url == null) return@setOnClickListener

                if ("" == list[position].link_url) return@setOnClickListener
                val map = HashMap<String, String>()
                map["position"] = "" + position
                map["url"] = list[position].link_url
                MicrospotUtils.pushCustomKVEvent(context, "home_carousel", map)
                //1原生，2外链
                if (list[position].show_type == 1) {

                    // Splits the link on "/" and drops trailing empty pieces, so "a/b/page.js/"
                    // yields ["a","b","page.js"] and its last piece is used as the "js" extra. A
                    // link made only of slashes yields no pieces and opens nothing.
                    val ss = list[position].link_url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // When no user is logged in, the click opens RegisterActivity instead of the
                    // banner's target.
                    if (!UserManager.getInstance().isUserLogin) {
                        IntentUtil.redirectToNextActivity(context, RegisterActivity::class.java) // 登录
                        return@setOnClickListener
                    }
                    val linkParamsBean  = list[position].link_params
                    if (!UserManager.getInstance().isUserLogin ) {
                        IntentUtil.redirectToNextActivity(context, RegisterActivity::class.java) // 登录
                        return@setOnClickListener
                    }


                    if (ss.size > 0){

                        var intent = Intent(context , WeexActivity::class.java);
                        intent.putExtra("js" , ss[ss.size - 1])
                        // eid takes precedence over id. eid is passed as a Long, and id is turned
                        // into a string and parsed as an Int, so an id that is not numeric would
                        // throw during the click.
                        if (linkParamsBean != null){
                            if (linkParamsBean.eid != null){
                                intent.putExtra("eid" , linkParamsBean.eid.toLong())
                            }else if (linkParamsBean.id != null){
                                intent.putExtra("id" , linkParamsBean.id.toString().toInt())
                            }
                        }
                        startActivity(intent)
                    }
                }
                // This branch is a separate if, not an else. It opens the link in
                // BannerDisplayActivity, passing the banner's name under "bannername".
                if (list[position].show_type == 2) {
                    val intent = Intent(context, BannerDisplayActivity::class.java)
                    intent.putExtra("url", list[position].link_url)
                    intent.putExtra("bannername", list[position].name)
                    startActivity(intent)
                }
            }
            container.addView(itemView)
            return itemView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }


    }

    /**
     * Configures the banner pager each time a page-1 response with a banner arrives. It installs a
     * new adapter with infinite looping and auto-scroll every 3000 ms, and build() is called last
     * so that the indicator uses the settings made before it.
     */
    fun initBanner(banners: ArrayList<TypeOneBean>){

        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        val adapter = BannerAdapter(banners)
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).adapter = adapter
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).setInfiniteLoop(true)
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).setAutoScroll(3000)
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).initIndicator()
        // The indicator radius is given as 4 dp and converted to pixels for the current display;
        // the selected dot uses white and the others use white_transparent.
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).indicator.setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(getResources().getColor(R.color.white)).setNormalColor(resources.getColor(R.color.white_transparent)).setRadius(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()).toInt())
        // The dots sit at the bottom centre with a bottom margin of 20 and side margins of 2.
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).indicator.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM).setMargin(2, 0, 2, 20)
        requireView().findViewById<UltraViewPager>(com.ralrotra.soccer_android.R.id.upBanner).indicator.build()

    }

    override fun onStart() {
        super.onStart()
        active = true
    }

    override fun onStop() {
        super.onStop()
        active = false
    }

}
