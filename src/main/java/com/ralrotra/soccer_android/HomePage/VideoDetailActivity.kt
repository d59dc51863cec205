/*
 * Shows the detail page for one video news item, whose id comes from the launching intent, with a
 * player, a paged comment list, a hot-comment list and a list of related items. onCreate wires the
 * views and adapters and requests the page's web info. onStart then loads the three lists, each
 * through its own RecommendObservable whose onResponse fills a shared list and refreshes the
 * matching adapter. Taps on hot comments set pinglun, parentcommentid and replyuid, and initPushPL
 * reads them to decide whether a new comment is top-level or a reply. onPause stores a small map
 * of video URL to playback position in preferences.
 */
package com.ralrotra.soccer_android.HomePage

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.ralrotra.soccer_android.Base.BasicActivity
import com.ralrotra.soccer_android.HomePage.View_V2.MoreRecommedActivity
import com.ralrotra.soccer_android.Models.AlllanmuBean
import com.ralrotra.soccer_android.Models.CommentsBeanIn
import com.ralrotra.soccer_android.Models.DianzanPost
import com.ralrotra.soccer_android.Models.OtherIn
import com.ralrotra.soccer_android.Models.PostCommentPost
import com.ralrotra.soccer_android.Models.PushSubmentInfo
import com.ralrotra.soccer_android.Models.SubsBeanIn
import com.ralrotra.soccer_android.Models.SuccessInfo
import com.ralrotra.soccer_android.Models.TypeThreeBean
import com.ralrotra.soccer_android.Models.WebviewInfo
import com.ralrotra.soccer_android.Network.RecommendObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.AndroidBug5497Workaround
import com.ralrotra.soccer_android.Utils.MicrospotUtils
import com.ralrotra.soccer_android.Utils.ScreenUtils
import com.ralrotra.soccer_android.Widget.Adapters.ExpandableItemAdapter
import com.ralrotra.soccer_android.Widget.Adapters.MultipleItemQuickAdapter
import es.dmoral.toasty.Toasty

class VideoDetailActivity : BasicActivity(){

    lateinit var detailPlayer : StandardGSYVideoPlayer
    lateinit var orientationUtils: OrientationUtils
    var isPlay:Boolean = false
    private var isPause:Boolean = false
    lateinit var addAdapter : BaseQuickAdapter<Any, BaseViewHolder>
    var rawX : Int = -1
    var rawY : Int = -1
    /**
     * Read from the launching intent on first use; -1 when the intent carries no "id". Every
     * request in this class sends this value.
     */
    val zixunId: Int by lazy {
        intent.getIntExtra("id",-1)
    }
    lateinit var webInfo: WebviewInfo

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_datail)
        // Must run after setContentView, since it works on the content view just set.
        AndroidBug5497Workaround.assistActivity(this)
        ScreenUtils.adaptScreen4VerticalSlide(this,375)
         detailPlayer = findViewById<View>(R.id.detail_player) as StandardGSYVideoPlayer

        val backButton = detailPlayer.getBackButton()
        // The player's own back button is hidden; the zixunback image below closes the page
        // instead.
        backButton.setVisibility(View.GONE)

        findViewById<ImageView>(R.id.zixunback).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<EditText>(R.id.mEdittext).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Shows the active send icon while the box holds any non-blank text and the normal
            // icon otherwise; "  " counts as blank after trim.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val s = findViewById<EditText>(R.id.mEdittext).text.toString()
                if (s.trim().isNotEmpty()){
                    Glide.with(this@VideoDetailActivity).load(R.mipmap.send_out).into(findViewById<ImageView>(R.id.btnSend))
                }else{
                    Glide.with(this@VideoDetailActivity).load(R.mipmap.send_out_normal).into(findViewById<ImageView>(R.id.btnSend))
                }
            }
        })

        findViewById<ImageView>(R.id.btnSend).setOnClickListener {
            initPushPL()
        }

        initNetwork()
        // 下拉控件设置
        findViewById<SmartRefreshLayout>(R.id.swipe_home).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.swipe_home).setRefreshFooter(ClassicsFooter(this))
        findViewById<SmartRefreshLayout>(R.id.swipe_home).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                page++
                initPLList(page)
                findViewById<SmartRefreshLayout>(R.id.swipe_home).finishLoadMore()
            }

        })

        // hide keyboard
        findViewById<NestedScrollView>(R.id.nested).setOnScrollChangeListener(object :NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(p0: NestedScrollView?, p1: Int, p2: Int, p3: Int, p4: Int) {
                if (KeyboardUtils.isSoftInputVisible(this@VideoDetailActivity)){
                    KeyboardUtils.hideSoftInput(this@VideoDetailActivity)
                }
            }

        })
        // Each list gets a layout manager that refuses vertical scrolling, so only the enclosing
        // NestedScrollView scrolls and the lists lay out at full height. Turning off focus keeps
        // them from taking focus inside it.
        findViewById<RecyclerView>(R.id.mRecycler).isFocusableInTouchMode = false
        val mLinearLayoutManager = object :LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.mRecycler).layoutManager = mLinearLayoutManager
        // The comment adapter wraps res, which initPLList refills; the empty view shows while it
        // has no items.
        zixunadapter = ExpandableItemAdapter(res)
        val emptyview = View.inflate(this,R.layout.activity_news_empty,null)
        zixunadapter.emptyView = emptyview

        zixunadapter.openLoadAnimation()
        zixunadapter.setOnItemChildClickListener(VideoDetailItemChildListener(this))
        findViewById<RecyclerView>(R.id.mRecycler).adapter = zixunadapter

        findViewById<RecyclerView>(R.id.mMoreRecycler).isFocusable = false
        multipleItemAdapter = MultipleItemQuickAdapter(mdata,"detail")
         val mMoreLayoutManager = object :LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        multipleItemAdapter.openLoadAnimation()
        multipleItemAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                when(view?.id){
                    R.id.mzxrl->{
                        // news_type 1 and 3 open a NewsDetailActivity and 2 opens another instance
                        // of this page; any other type does nothing. Each of these cases first
                        // logs a "home_news" event with the item id.
                        if (mdata[position].news_type == 1 || mdata[position].news_type == 3){
                            MicrospotUtils.pushCustomKVEvent(
                                context,
                                "home_news", hashMapOf(Pair("NewsId",
                                    mdata[position].id.toString())));
                             val intent  = Intent(this@VideoDetailActivity, NewsDetailActivity::class.java)
                            intent.putExtra("id",mdata[position].id)
                            startActivity(intent)
                        }else if (mdata[position].news_type == 2){
                            MicrospotUtils.pushCustomKVEvent(
                                context,
                                "home_news", hashMapOf(Pair("NewsId",
                                    mdata[position].id.toString())));
                            val intent  = Intent(this@VideoDetailActivity, VideoDetailActivity::class.java)
                            intent.putExtra("id",mdata[position].id)
                            startActivity(intent)
                        }
                    }
                    // The video row always opens this page again for the tapped item, whatever its
                    // news_type.
                    R.id.videoll->{
                        MicrospotUtils.pushCustomKVEvent(
                            context,
                            "home_news", hashMapOf(Pair("NewsId",
                                mdata[position].id.toString())));
                        val intent  = Intent(this@VideoDetailActivity, VideoDetailActivity::class.java)
                        intent.putExtra("id",mdata[position].id)
                        startActivity(intent)
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.mMoreRecycler).layoutManager = mMoreLayoutManager
        findViewById<RecyclerView>(R.id.mMoreRecycler).adapter = multipleItemAdapter

        findViewById<RecyclerView>(R.id.mshenRecycler).isFocusable = false
        val mhotLayoutManager = object :LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mHotAdapter = ExpandableItemAdapter(mHotData)
        mHotAdapter.openLoadAnimation()
        mHotAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when(view.id){
                    R.id.likell->{
                        // like or not
                        view.findViewById<ImageView>(R.id.img).isSelected = !view.findViewById<ImageView>(R.id.img).isSelected
                        view.findViewById<TextView>(R.id.like_num).text = if (view.findViewById<ImageView>(R.id.img).isSelected) 1.toString() else 0.toString()
                        view.findViewById<TextView>(R.id.like_num).visibility = if (view.findViewById<ImageView>(R.id.img).isSelected) View.VISIBLE else View.INVISIBLE
                        // The hot list mixes top comments and their sub-replies, so the item type
                        // is checked before reading its id. initDianzan gets the state before the
                        // tap, and only then is the model flipped. Example: an unliked comment
                        // sends like = true and ends with isSelected = true.
                        if (adapter.data[position] is CommentsBeanIn){
                            val res = adapter.data[position] as CommentsBeanIn
                            initDianzan(res.id,res.isSelected)
                            res.isSelected = !res.isSelected
                        }else{
                            val res = adapter.data[position] as SubsBeanIn
                            initDianzan(res.id,res.isSelected)
                            res.isSelected = !res.isSelected
                        }
                    }
                    R.id.llshenppinglun->{
                        val intent  = Intent(this@VideoDetailActivity, MoreRecommedActivity::class.java)
                        intent.putExtra("recomid",(mHotData!![position] as CommentsBeanIn).id)
                        startActivity(intent)
                    }
                    R.id.llSubComment->{
                        // Mode 2 means replying to a sub-reply. The request then carries the
                        // thread's parent comment id and the uid of the user being answered.
                        pinglun = 2
                        // 点击child进行评论
                        findViewById<EditText>(R.id.mEdittext).setHint("回复" + (adapter.data[position] as SubsBeanIn)!!.from_user.username as String)
                        findViewById<EditText>(R.id.mEdittext).requestFocus()
                        KeyboardUtils.showSoftInput()
                        val subsbeanIn = adapter.data[position] as SubsBeanIn?
                        parentcommentid = subsbeanIn!!.parent_comment_id
                        replyuid = subsbeanIn!!.from_user.uid
                    }
                    R.id.llHotReview->{
                        // A tap on a main comment while the keyboard is open only closes it; a tap
                        // with it closed starts a mode-1 reply to that comment.
                        if (KeyboardUtils.isSoftInputVisible(this@VideoDetailActivity)){
                            KeyboardUtils.hideSoftInput(this@VideoDetailActivity)
                        }else{
                            // 点击主评进行回复
                            findViewById<EditText>(R.id.mEdittext).setHint("输入评论")
                            findViewById<EditText>(R.id.mEdittext).requestFocus()
                            KeyboardUtils.showSoftInput()
                            parentcommentid =  (adapter.data[position] as CommentsBeanIn)!!.id
                            pinglun = 1
                        }
                    }
                    else->{
                        // 跳转相关页面
                        val intent  = Intent(this@VideoDetailActivity, MoreRecommedActivity::class.java)
                        // A sub-reply opens the thread of its parent comment and a top comment
                        // opens its own. Example: a reply whose parent_comment_id is 7 opens
                        // thread 7, just as tapping comment 7 does.
                        intent.putExtra("recomid",(mHotData[position] as? SubsBeanIn)?.parent_comment_id ?: (mHotData[position] as CommentsBeanIn).id)
                        startActivity(intent)
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.mshenRecycler).layoutManager = mhotLayoutManager
        findViewById<RecyclerView>(R.id.mshenRecycler).adapter = mHotAdapter


    }

    /**
     * Sends a like change for comment cid, where like is the state before the toggle. The request
     * asks for the opposite state, so post.like is !like. Responses are ignored and failures are
     * only logged, so the on-screen heart is not rolled back.
     */
    fun initDianzan(cid:Int,like:Boolean){
        val observable = object :RecommendObservable<SuccessInfo>(this){
            override fun onErrors(e: Throwable) {
                LogUtils.d("error",e.localizedMessage)
            }

            override fun onResponse(t: SuccessInfo) {

            }

        }
        val post = DianzanPost()
        post.comment_id = cid
        post.like = !like
        observable.excuteRxJava(observable.pushDianzan(post))
    }

    private fun initNetwork() {
        initWebview()

    }

    /**
     * Comment mode used by initPushPL: 0 for a top-level comment, 1 for a reply to a main comment,
     * 2 for a reply to a sub-reply. parentcommentid and replyuid hold the targets for modes 1 and
     * 2.
     */
    var pinglun = 0
    var parentcommentid = -1
    var replyuid = -1

    private fun initPushPL() {
        val observable = object : RecommendObservable<PushSubmentInfo>(this) {
            override fun onResponse(t: PushSubmentInfo) {
                // Only a top-level comment is placed in the list at once: the response's comment
                // is round-tripped through Gson into a CommentsBeanIn and inserted at position 0.
                // Replies appear only after the comments are loaded again.
                if (pinglun == 0){
                    val gson = Gson()
                    val gson1 = Gson()
                    val unit = gson.fromJson(gson1.toJson(t.comment),CommentsBeanIn::class.java)
                    addCommendData(0,unit)
                }

                findViewById<EditText>(R.id.mEdittext).setHint("说说你的看法")
                findViewById<EditText>(R.id.mEdittext).getText().clear()
                // Success resets the input to top-level mode, so the next send is a plain comment
                // unless a reply is chosen again.
                pinglun = 0
                if (KeyboardUtils.isSoftInputVisible(this@VideoDetailActivity)){
                    KeyboardUtils.hideSoftInput(this@VideoDetailActivity)
                }
                Toast.makeText(this@VideoDetailActivity,"评论成功",Toast.LENGTH_SHORT).show()

            }

            // Every failure of this request shows the sensitive-words message, whatever the cause.
            override fun onErrors(e: Throwable) {
                Toasty.error(this@VideoDetailActivity,"发布内容含敏感词,请修正后评论",Toast.LENGTH_SHORT).show()

            }

        }
        val post = PostCommentPost()
        post.news_id = zixunId
        val s = findViewById<EditText>(R.id.mEdittext).getText().toString()
        // Text that is blank after trimming is never sent; the method returns before the request
        // is made.
        if (s.trim().toString().equals("")){
            return
        }
        post.content = findViewById<EditText>(R.id.mEdittext).getText().toString().trim()
        // Mode 0 sets neither field, mode 1 sets only the parent, and mode 2 sets the parent and
        // the uid being replied to.
        when(pinglun){
            1->{
                post.parent_comment_id = parentcommentid!!
            }
            2->{
                post.parent_comment_id = parentcommentid!!
                post.reply_uid = replyuid
            }
        }
        observable.excuteRxJava(observable.postComment(post))


    }


    /**
     * Page of the comment list last requested. onStart sets it back to 1 and each load-more raises
     * it by one.
     */
    var page = 1

    private fun initPLList(page:Int) {
        val observable = object : RecommendObservable<OtherIn>(this) {
            override fun onResponse(t: OtherIn) {
                findViewById<LinearLayout>(R.id.llzuixinpinglun).setVisibility(View.VISIBLE)
                // Page 1 replaces res, while later pages append to it.
                if (page == 1) res.clear()
                for (a in t.comments!!){
                    if (a.subs != null && a.subs!!.size != 0){
                        // Each reply is attached under its comment at its own index, and only the
                        // reply at index 1 gets isLoadMore. Example: three replies get false,
                        // true, false.
                        for ((count,b) in a!!.subs!!.withIndex()){
                            b.isLoadMore = count == 1
                            a.addSubItem(count,b)

                        }
                    }
                    res.add(a)
                }
                // Expanding after filling makes the sub-replies show as rows under their comments
                // before the refresh.
                zixunadapter!!.expandAll()

                zixunadapter!!.notifyDataSetChanged()
            }

            override fun onErrors(e: Throwable) {
                LogUtils.d("error", e.localizedMessage)
            }

        }
        observable.excuteRxJava(observable.getCommentLists(zixunId,page))
    }

    private fun initWebview() {
        // The activity is passed in twice; the response is what sets webInfo, which onPause reads.
        val observable = WebviewObservable(this, this)
        observable.excuteRxJava(observable.getWebviewAdress(zixunId))
    }

    private fun initSPLList() {
        val observable = object : RecommendObservable<OtherIn>(this) {
            override fun onResponse(t: OtherIn) {
                // An empty or missing answer leaves the hot section and mHotData as they were.
                // Otherwise the header shows the count, for example "神评论(4)" for four comments,
                // and the list is rebuilt the same way as in initPLList.
                if (t!!.comments != null && t.comments!!.size > 0) {
                    findViewById<LinearLayout>(R.id.llshenpinglun).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.shenpinglunNum).text = "神评论(" + t.comments!!.size + ")"
                    mHotData.clear()
                    for (aa in t!!!!.comments!!){
                        if (aa!!.subs != null && aa!!.subs!!.size != 0){
                            for ((count,b) in aa!!.subs!!.withIndex()){
                                b.isLoadMore = count == 1
                                aa.addSubItem(count,b)

                            }
                        }
                        mHotData!!.add(aa)
                    }
                    mHotAdapter!!.expandAll()
                    mHotAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onErrors(e: Throwable) {
                LogUtils.d("error", e.localizedMessage)
            }
        }
        observable.excuteRxJava(observable.getHotCommentLists(zixunId))
    }

    /**
     * res and mHotData hold comment rows and their sub-replies in one flat list for the two
     * expandable adapters; mdata holds the related items.
     */
    var res = arrayListOf<MultiItemEntity>()
    lateinit var zixunadapter: ExpandableItemAdapter
    var mdata = arrayListOf<TypeThreeBean>()
    lateinit var multipleItemAdapter: MultipleItemQuickAdapter
    lateinit var mHotAdapter: ExpandableItemAdapter
    var mHotData = arrayListOf<MultiItemEntity>()

    private fun initMoreList() {
        val observable = object : RecommendObservable<AlllanmuBean>(this) {
            override fun onResponse(t: AlllanmuBean) {
                findViewById<LinearLayout>(R.id.llxingguanxinwen).setVisibility(View.VISIBLE)
                // mdata is cleared before the size check, but the adapter is refreshed only when
                // items were returned.
                mdata.clear()
                if (t!!.items!!.size != 0) {
                    // Items of type 3 and 4 are left out. Each remaining item's data is turned
                    // into a TypeThreeBean by serialising it and parsing it back with Gson, and
                    // its item_type is copied across so the adapter can pick a layout.
                    val tt = t.items.filter {
                        it.item_type != 3
                    }.filter {
                        it.item_type != 4
                    }
                    val b = tt.map {
                        val gson = Gson()
                        val ggg = Gson()
                        val res = gson.fromJson(ggg.toJson(it.data), TypeThreeBean::class.java)
                        res.item_type = it.item_type
                        res
                    }
                    b.map {
                        mdata!!.add(it)
                    }
                    multipleItemAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onErrors(e: Throwable) {
                LogUtils.d("error", e.localizedMessage)
            }
        }
        observable.excuteRxJava(observable.getMoreLists(zixunId))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Stores the screen position of the latest touch before the event is passed on as usual.
        rawX = ev.rawX.toInt()
        rawY = ev.rawY.toInt()
        return super.dispatchTouchEvent(ev)
    }
    var addPosation = -1
    /**
     * Looks up the parent comment of the row at position in res and puts a blank SubsBeanIn at the
     * start of that comment's sub-items. It then inserts subsBeanIn into the adapter's flat data
     * at position and refreshes the whole list.
     */
    fun addSubItemData(adapter:BaseQuickAdapter<Any,BaseViewHolder>,position: Int,subsBeanIn: SubsBeanIn){
        val parentPosition = adapter.getParentPosition(res[position]!!)
        var commentIn = adapter.data[parentPosition] as CommentsBeanIn
        commentIn.addSubItem(0,SubsBeanIn())
        adapter.data.add(position, subsBeanIn)
        LogUtils.dTag("res",res.toString())
        adapter.notifyDataSetChanged()

    }

    fun addCommendData(position: Int,commentsBeanIn:CommentsBeanIn){
        // Position 0 puts the comment at the top of the list; the whole list is refreshed rather
        // than one row.
        zixunadapter.data.add(position, commentsBeanIn)
        LogUtils.dTag("res",res.toString())
        zixunadapter.notifyDataSetChanged()
    }

    /**
     * Ordered by insertion, so the first key is the oldest entry; onPause uses this to drop old
     * videos.
     */
    var map:LinkedHashMap<String,Int> = linkedMapOf()
    var currentPositionPro:Int = 0



    override fun onBackPressed() {

        // Guarded because reading a lateinit that was never assigned throws.
        if (::orientationUtils.isInitialized)
            orientationUtils.backToProtVideo()
        // When this returns true, the back press has only left full-screen mode and the page stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 如果当前视频播放暂停了，播放状态到 onPause，我们都会调用 onVideoPause()
     */
    override fun onPause() {
        detailPlayer.currentPlayer.onVideoPause()
        // At most one oldest entry is dropped per pause. Example: with 11 entries one is removed,
        // and storing a new URL brings it back to 11.
        if (map!!.size > 10){
            map!!.remove(map!!.keys.iterator().next())
        }
        // Keyed by the current video URL, so reopening the same video can find its last stored
        // position; webInfo is set only by the initWebview response, and before it arrives no
        // position is stored.
        if (::webInfo.isInitialized) map!![webInfo.news.video_url] = currentPositionPro
        // The map is stored as one JSON string under "seek" in the "video" preferences file.
        val str : String = GsonBuilder().enableComplexMapKeySerialization().create().toJson(map)
        SPUtils.getInstance("video").put("seek",str)
        super.onPause()
        isPause = true
    }
    var seekindex = 0L

    /**
     * The three lists are requested on every start, not only at creation. Each reload starts again
     * from page 1 and replaces what res, mHotData and mdata held, so coming back to this page does
     * not show the same comments twice.
     */
    override fun onStart() {
        super.onStart()
        page = 1
        initPLList(page)
        initSPLList()
        initMoreList()
    }

    override fun onResume() {
        // Resumes the player that onPause paused; isPause is cleared only after the activity's own
        // resume.
        detailPlayer.currentPlayer.onVideoResume(true)
        super.onResume()
        isPause = false
    }


    /**
     * 页面销毁了记得调用是否所有的 video
     */
    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if isPlay is set. The orientation listener is released only
        // if orientationUtils was assigned.
        if (isPlay) {
            detailPlayer.currentPlayer.release()
        }
        if (::orientationUtils.isInitialized)
            orientationUtils.releaseListener()
    }


    /**
     * 全屏幕按键处理
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is passed to the player only while a video is playing and not paused.
        if (isPlay && !isPause) {
            //如果旋转了就全屏
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }
}
