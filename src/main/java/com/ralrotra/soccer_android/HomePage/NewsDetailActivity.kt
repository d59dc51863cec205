/*
 * Shows one news article whose id comes from the launching intent. initWebview fetches the article
 * record, keeps it in webInfo and loads its HTML into mWebview. Each onPageFinished then requests
 * the latest comments (paged), the hot comments and the related news, and injects image-click and
 * video-sizing scripts. The three lists res, mHotData and mdata back three non-scrolling
 * RecyclerViews that move with the outer scroll view. The input box posts a comment, and pinglun,
 * parentcommentid and replyuid decide whether it goes out as a top-level comment or as a reply.
 */
package com.ralrotra.soccer_android.HomePage

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ralrotra.soccer_android.Base.BasicActivity
import com.ralrotra.soccer_android.Base.Constants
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
import com.ralrotra.soccer_android.Models.ZixunFenxiangInfo
import com.ralrotra.soccer_android.Network.RecommendObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.AndroidBug5497Workaround
import com.ralrotra.soccer_android.Utils.JavascriptInterface
import com.ralrotra.soccer_android.Utils.MicrospotUtils
import com.ralrotra.soccer_android.Utils.ScreenUtils
import com.ralrotra.soccer_android.Utils.WXShareUtil
import com.ralrotra.soccer_android.Widget.Adapters.ExpandableItemAdapter
import com.ralrotra.soccer_android.Widget.Adapters.MultipleItemQuickAdapter

import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_news_datail.*

class NewsDetailActivity : BasicActivity() {
    // Read lazily from the "id" extra, so it is -1 when the extra is missing; every request in
    // this class sends this value as the news id.
    val zixunId by lazy { intent.getIntExtra("id", -1) }
    // Backs zixunadapter: top-level comments with their replies attached as sub items, replaced on
    // page 1 and appended to for later pages.
    var res = ArrayList<MultiItemEntity>()
    // Related-news rows converted to TypeThreeBean; the related-news click handler indexes this
    // list by adapter position.
    var mdata = ArrayList<TypeThreeBean>()

    lateinit var multipleItemAdapter: MultipleItemQuickAdapter
    lateinit var zixunadapter: ExpandableItemAdapter

    // Backs mHotAdapter; it is replaced only when a hot-comment response holds at least one
    // comment.
    var mHotData = ArrayList<MultiItemEntity>()
    lateinit var mHotAdapter: ExpandableItemAdapter


    // 0 posts a top-level comment, 1 adds parentcommentid, and 2 adds both parentcommentid and
    // replyuid; initPushPL sets it back to 0 after every successful post.
    var pinglun=0//代表最新评论
    lateinit var addAdapter: BaseQuickAdapter<Any, BaseViewHolder>

    // Screen coordinates of the most recent touch, set in dispatchTouchEvent before any child view
    // gets the event; the value stays -1 until the first touch.
    var rawX=-1
    var rawY=-1

    // Stays null until the article request succeeds, so the share button does nothing before that.
    var webInfo:WebviewInfo?=null
    //当前滑动位置
    var addPosation=-1

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_datail)
        AndroidBug5497Workaround.assistActivity(this)
        ScreenUtils.adaptScreen4VerticalSlide(this, 375)

        // The back button only finishes the activity; no request started here is cancelled by this
        // class.
        zixunback.setOnClickListener{finish()}
        mEdittext.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Only the send icon reacts to the text; initPushPL checks for empty input again on
            // its own, so clicks with blank text are ignored there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content=mEdittext.text.toString()
                if (content.trim().length!!>0){
                    Glide.with(this@NewsDetailActivity).load(R.mipmap.send_out).into(btnSend)
                }else{
                    Glide.with(this@NewsDetailActivity).load(R.mipmap.send_out_normal).into(btnSend)
                }
            }
        })
        btnSend.setOnClickListener { initPushPL()
        }

        // Starts the chain article request → page load → onPageFinished → list requests, so no
        // list loads if the article request fails.
        initNetwork()
        // Pull-to-refresh is off and only load-more is used; the page is refreshed by the WebView
        // finishing instead.
        swipe_home.setEnableRefresh(false)
        swipe_home.setRefreshFooter(ClassicsFooter(this))
        // Each load-more moves to the next page before requesting it, and the footer is closed at
        // once rather than when the response arrives.
        swipe_home.setOnLoadMoreListener {
            page+=1
            initPLList(page)
            swipe_home.finishLoadMore()
        }
        newsfenxiang.setOnClickListener {
            if (webInfo!=null){
                // Reads webInfo.news with !!, so news must be non-null once webInfo is set; the
                // JSON payload carries the id, while the link built below uses html_url.
                val shareInfo=ZixunFenxiangInfo(webInfo!!.news!!.cover_img_url,"资讯",webInfo!!.news!!.title,"newsDetail.js?id=${webInfo!!.news.id}")
                WXShareUtil.commonShare(this, webInfo!!.news!!.cover_img_url, "资讯",
                    webInfo!!.news!!.title,
                    "https://api.newsapp.example/${webInfo!!.news!!.html_url}",
                    "newschat",Gson().toJson(shareInfo),true)
            }
        }
        //webview
        val webSettings=mWebview.settings
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true
        mWebview.webViewClient = WebViewClient()
        // The injected script in addImageClickListner calls window.imagelistner, so this name must
        // match it.
        mWebview.addJavascriptInterface(JavascriptInterface(this), "imagelistner")
        mWebview.webViewClient=object :WebViewClient(){
            // Links on the same scheme and host as Constants.API_SERVER open inside the WebView.
            // Any other link goes to the system through ACTION_VIEW, and if no app can handle it
            // the error is only logged. Both paths return true, so the WebView never loads an
            // outside URL by itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isNewsServerUrl(url)) {
                    view.loadUrl(url)
                    return true
                }
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    LogUtils.d("error", e.localizedMessage)
                }
                return true
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The comment lists, hot comments and related news are requested only after the
                // article page finishes loading. onPageFinished can fire more than once, and every
                // run reloads res, mHotData and mdata from the first page.
                page=1
                initPLList(page)
                initSPLList()
                initMoreList()
                addImageClickListner()
                changeVideoWidth()
            }
        }
        // Any scroll of the outer view hides the soft keyboard if it is showing.
        nested.setOnScrollChangeListener(object :NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (KeyboardUtils.isSoftInputVisible(this@NewsDetailActivity)){
                    KeyboardUtils.hideSoftInput(this@NewsDetailActivity)
                }
            }

        })

        //平论
        mRecycler.isFocusableInTouchMode=false
        // Vertical scrolling is turned off so the list lays out all of its rows and scrolls with
        // nested instead of on its own; the two lists below use the same approach.
        mRecycler.layoutManager=object :LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
            return false

            }
        }

        zixunadapter=ExpandableItemAdapter(res)
        // The empty view shows while res has no items, for example before the first comment page
        // arrives.
        val view=View.inflate(this, R.layout.activity_news_empty, null)
        zixunadapter.emptyView=view
        zixunadapter.openLoadAnimation()
        zixunadapter.onItemChildClickListener=ZixunChildClickListener(this)
        mRecycler.adapter=zixunadapter
        //相关资讯
        mMoreRecycler.isFocusable = false
        multipleItemAdapter = MultipleItemQuickAdapter(mdata, "detail")
        val manager= object : LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        multipleItemAdapter.openLoadAnimation()
        // Every branch logs a "home_news" event with the item id before it opens a screen.
        multipleItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mzxrl -> {
                    // news_type 1 or 3 opens another instance of this activity and 2 opens
                    // VideoDetailActivity; any other type does nothing.
                    if (mdata[position].news_type == 1 || mdata[position].news_type == 3) {

                        //埋点统计
                        val keyMap = HashMap<String, String>()
                        keyMap["NewsId"] = mdata[position].id.toString()
                        MicrospotUtils.pushCustomKVEvent(context, "home_news", keyMap)
                        val intent = Intent(this, NewsDetailActivity::class.java)
                        intent.putExtra("id", mdata[position].id)
                        startActivity(intent)
                    } else if (mdata[position].news_type == 2) {
                        //埋点统计
                        val keyMap = HashMap<String, String>()
                        keyMap["NewsId"] = mdata[position].id.toString()
                        MicrospotUtils.pushCustomKVEvent(context, "home_news", keyMap)

                        val intent = Intent(this, VideoDetailActivity::class.java)
                        intent.putExtra("id", mdata[position].id)
                        startActivity(intent)
                    }
                }
                // The video area always opens VideoDetailActivity, whatever news_type says.
                R.id.videoll -> {
                    //埋点统计
                    val keyMap = HashMap<String, String>()
                    keyMap["NewsId"] = mdata[position].id.toString()
                    MicrospotUtils.pushCustomKVEvent(context, "home_news", keyMap)

                    val intent = Intent(this, VideoDetailActivity::class.java)
                    intent.putExtra("id", mdata[position].id)
                    startActivity(intent)
                }
            }
        }
        mMoreRecycler.layoutManager = manager
        mMoreRecycler.adapter = multipleItemAdapter

        //神评论
        mshenRecycler.isFocusable = false
        val manager1= object : LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mHotAdapter=ExpandableItemAdapter(mHotData)
        mHotAdapter.openLoadAnimation()
        mHotAdapter.onItemChildClickListener=HotChildClickListener(this)
        mshenRecycler.layoutManager = manager1
        mshenRecycler.adapter = mHotAdapter
    }

    //评论点赞
    fun initDianzan(cid:Int,like:Boolean){
        // like is the current state, so the request sends its opposite; for example, like=true
        // sends like=false. The result is ignored and errors are only logged.
        val service=object :RecommendObservable<SuccessInfo>(this){
            override fun onErrors(e: Throwable) {
                LogUtils.d("error",e.localizedMessage)
            }
            override fun onResponse(t: SuccessInfo) {
              //点赞成功
            }
        }
        val dianzan=DianzanPost()
        dianzan.comment_id=cid
        dianzan.like=!like
        service.excuteRxJava(service.pushDianzan(dianzan))

    }


    private fun initNetwork(){
        //请求网页
        initWebview()

    }
    //发送评论
    private fun initPushPL(){
        // The observer is built before the blank-text check, but the request is sent only when the
        // trimmed text is not empty.
        val service=object :RecommendObservable<PushSubmentInfo>(this){
            override fun onResponse(t: PushSubmentInfo) {
                //更新数据

                if (pinglun==0){
                    // The Gson round trip copies the returned comment into a CommentsBeanIn by
                    // matching JSON field names.
                    val t=Gson().toJson(t.comment).toString()
                    val commBean=Gson().fromJson(t, CommentsBeanIn::class.java)
                    addCommendData(0,commBean)
                }
                mEdittext.setHint("说说你的看法")
                mEdittext.text.clear()
                pinglun=0
                if(KeyboardUtils.isSoftInputVisible(this@NewsDetailActivity)){
                    KeyboardUtils.hideSoftInput(this@NewsDetailActivity)
                }

                Toast.makeText(this@NewsDetailActivity, "评论成功", Toast.LENGTH_SHORT).show()

            }
            override fun onErrors(e: Throwable) {
                // Every error, including a network failure, shows this same sensitive-word
                // message.
                Toasty.error(this@NewsDetailActivity,"发布内容含敏感词,请修正后评论",Toast.LENGTH_SHORT).show()
            }
        }
        val  postcomment=PostCommentPost()
        postcomment.news_id=zixunId
        //    判断是否为空
        if (mEdittext.text.toString().trim()==""){
            return
        }else{
            postcomment.content=mEdittext.text.toString().trim()

        }


        // Any other value of pinglun leaves the parent and reply fields at their defaults, which
        // makes the post a top-level comment.
        when(pinglun){
            1->{postcomment.parent_comment_id=parentcommentid }
            2->{
                postcomment.parent_comment_id=parentcommentid
                postcomment.reply_uid=replyuid
            }
        }
        service.excuteRxJava(service.postComment(postcomment))
    }

    // The current page of latest comments; onPageFinished resets it to 1 and load-more increases
    // it.
    var page=1
    // Used only when pinglun is 1 or 2; the -1 defaults are never sent for a top-level comment.
    var parentcommentid=-1
     var replyuid=-1
    //G 评论列表
    private fun initPLList(pageNum:Int){
        val service=object :RecommendObservable<OtherIn>(this){
            override fun onResponse(t: OtherIn) {
                llzuixinpinglun.visibility=View.VISIBLE
                // Example: after the page finishes loading, page 1 clears res, and the first
                // load-more then appends page 2 after it.
                if (pageNum==1) res.clear()

                // The first page replaces res and later pages are appended to it, so the load-more
                // listener relies on page growing by one per request to avoid duplicate rows.
                t.comments.forEach {comments->
                    //最新评论 为对评论的回复
                    if (comments.subs!=null&&comments.subs.size!=0){
                        // Each response holds new comment objects, so the replies are attached
                        // once to each. Only the reply at index 1 gets isLoadMore; with three
                        // replies, only subs[1] is flagged.
                        comments.subs.forEachIndexed { index, subsBeanIn ->
                            subsBeanIn.isLoadMore=index==1
                            comments.addSubItem(index,subsBeanIn)
                        }
                    }
                    res.add(comments)
                }
                // Expanding every group makes the attached replies visible without a tap.
                zixunadapter.expandAll()
                zixunadapter.notifyDataSetChanged()
            }
            override fun onErrors(e: Throwable) {
                LogUtils.d("error",e.localizedMessage)
            }
        }
        service.excuteRxJava(service.getCommentLists(zixunId,pageNum))
    }
    private fun initWebview(){
        //加载网页
        val service = object : RecommendObservable<WebviewInfo>(this) {
            // Loading this URL is what triggers onPageFinished and, through it, every list
            // request.
            override fun onResponse(t: WebviewInfo) {
                webInfo=t
                //先加载html
                val htmlurl= Constants.API_SERVER+t.news.html_url
                // The header count comes from the article record, not from the number of comments
                // loaded.
                findViewById<TextView>(R.id.pinglunNum).text="最新评论(${t.news.comment_count})"
                mWebview.loadUrl(htmlurl)
            }
            override fun onErrors(e: Throwable) {
                LogUtils.d("error",e.localizedMessage)
            }
        }

        service.excuteRxJava(service.getWebviewAdress(zixunId))
    }

    //神平论
    private fun initSPLList(){
        val service=object :RecommendObservable<OtherIn>(this){
            override fun onResponse(t: OtherIn) {
                // An empty or null result leaves the section hidden and keeps any earlier hot
                // comments.
                if (t.comments!=null && t.comments.size>0){
                    llshenpinglun.visibility=View.VISIBLE
                    mHotData.clear()
                    // The count shows how many hot comments this response returned.
                    shenpinglunNum.text="神评论(${t.comments.size})"
                    t.comments.forEach {comments->
                        //神评论 为对评论的回复
                        if (comments.subs!=null&&comments.subs.size!=0){
                            comments.subs.forEachIndexed { index, subsBeanIn ->
                                subsBeanIn.isLoadMore=index==1
                                comments.addSubItem(index,subsBeanIn)
                            }
                        }
                        mHotData.add(comments)
                    }
                    mHotAdapter.expandAll()
                    mHotAdapter.notifyDataSetChanged()
                }
            }
            override fun onErrors(e: Throwable) {
                LogUtils.d("error",e.localizedMessage)
            }
        }
        service.excuteRxJava(service.getHotCommentLists(zixunId))
    }

    //相关资讯的列表数据
    private fun initMoreList(){
        val service = object : RecommendObservable<AlllanmuBean>(this) {
            override fun onResponse(t: AlllanmuBean) {
                //更新视图
                llxingguanxinwen.visibility=View.VISIBLE
                mdata.clear()
                if (t.items.size!=0){
                    // Items of type 3 and 4 are dropped, and each remaining data object is
                    // converted to TypeThreeBean with its item_type copied over. For example,
                    // types [1,3,2,4] leave two rows.
                    t.items.filter { it.item_type!=3 }
                        .filter { it.item_type!=4 }
                        .map {
                            val moreType=Gson().fromJson(Gson().toJson(it.data), TypeThreeBean::class.java)
                            moreType.item_type=it.item_type
                            moreType
                        }.forEach {
                            mdata.add(it)
                        }
                   multipleItemAdapter.notifyDataSetChanged()


                }

            }

            override fun onErrors(e: Throwable) {
                LogUtils.d("error", e.localizedMessage)
            }
        }
        service.excuteRxJava(service.getMoreLists(zixunId))
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Records where the touch happened before normal dispatch, so the coordinates are current
        // when any child handler runs.
        rawX=ev.rawX.toInt()
        rawY=ev.rawY.toInt()
        return super.dispatchTouchEvent(ev)
    }
    // position is an adapter position used to index res. The parent comment found there gets the
    // reply at the front of its sub items, the reply is placed in the adapter data at position,
    // and the whole list is redrawn.
    fun  addSubItemData(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position:Int, subsBeanIn: SubsBeanIn){
        //找出当前的item属于父项的第几位
        val parentpostion=adapter.getParentPosition(res[position])
        (adapter.data[parentpostion] as CommentsBeanIn).addSubItem(0, subsBeanIn)
        adapter.data.add(position, subsBeanIn)
        LogUtils.dTag("res",res.toString())
        adapter.notifyDataSetChanged()
    }
    // The comment is inserted at position in the adapter data; initPushPL passes 0, so a new
    // comment appears first.
    fun addCommendData(position: Int, commentsBeanIn: CommentsBeanIn){
        zixunadapter.data.add(position, commentsBeanIn)
        LogUtils.dTag("res",res.toString())
        zixunadapter.notifyDataSetChanged()
    }

    // Only scheme and host are compared, both ignoring case; port and path are not checked. A URL
    // without a host, or one that differs only by http versus https, returns false.
    private fun isNewsServerUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(Constants.API_SERVER)
        return target.host != null &&
                target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host.equals(base.host, ignoreCase = true)
    }

    // For every img element, the script reports its src through readImageUrl and sets an onclick
    // that passes the src to openImage. It runs again on every onPageFinished.
    private fun addImageClickListner() {
        //这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        mWebview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "window.imagelistner.readImageUrl(objs[i].src);" +
                "   objs[i].onclick=function()" +
                "   {" + "   " + "window.imagelistner.openImage(this.src);" +
                "    }  }" +
                "})()")
    }
    // For every video element, the script sets the height to auto, the width to 100% and the
    // poster to the fixed image below.
    private fun changeVideoWidth(){
        //这段是修改视频的高度为自动
        val imagurl="https://static.newsapp.example/image/webnative/video_default.jpg"
        mWebview.loadUrl(
            """
            javascript:(function(){
                var videos=document.getElementsByTagName("video");
                for(var i =0;i<videos.length;i++){
                    videos[i].style.height="auto";
                    videos[i].style.width="100%";
                    videos[i].poster="${imagurl}";
                }
            })()
        """
        )
    }
}
