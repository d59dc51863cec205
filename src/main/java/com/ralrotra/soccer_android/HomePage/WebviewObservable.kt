/*
 * Fills `VideoDetailActivity` from a `WebviewInfo` response. It sets the comment count, the title
 * and the source-and-time line, then builds a video player on `news.video_url`. A resume position
 * is looked up by video URL in a JSON map stored under "seek" in the "video" `SPUtils` store, and
 * passed to the player as its start point. Player callbacks write back to the activity: progress
 * into `currentPositionPro`, and on prepare `isPlay` is set and rotation is enabled. Playback
 * starts at once on Wi-Fi, and otherwise only after the user confirms a dialog. Errors are only
 * logged.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.Context
import android.widget.ImageView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.ralrotra.soccer_android.Models.WebviewInfo
import com.ralrotra.soccer_android.Network.RecommendObservable
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.DateUtil
import kotlinx.android.synthetic.main.activity_video_datail.*

import java.util.LinkedHashMap

class WebviewObservable(private var videoActivity: VideoDetailActivity, context: Context?) : RecommendObservable<WebviewInfo>(context) {
    override fun onResponse(t: WebviewInfo) {

        // Stored first so other activity code can read the response. Each `t.news!!` below throws
        // if `news` is null.
        videoActivity.webInfo = t
        videoActivity.pinglunNum.text = "最新评论(" + t.news!!.comment_count + ")"
        videoActivity.videoNewTitle.text = t.news!!.title
        videoActivity.videNewOther.text = t.news!!.source_name + "  " + DateUtil.rcmdTime(t.news!!.create_time)
        val imageView = ImageView(videoActivity)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The thumbnail is loaded from `video_url` with a query suffix appended, and placed in an
        // `ImageView` the player shows before playback.
        Glide.with(videoActivity).load(t.news!!.video_url + "?vframe/jpg/offset/1").into(imageView)
        videoActivity.orientationUtils = OrientationUtils(videoActivity, videoActivity.detailPlayer)
        // Rotation stays off until `onPrepared` enables it, so the screen cannot rotate before the
        // video is ready.
        videoActivity.orientationUtils.setEnable(false)

        val seekstring = SPUtils.getInstance("video").getString("seek")
        videoActivity.seekindex = if (seekstring.isNullOrEmpty()) {
            0
        } else {
            // Gson turns JSON numbers in an untyped map into `Double`, so the value is converted
            // with `toLong`; for example, 12345.0 becomes 12345.
            val s = Gson().fromJson(seekstring, LinkedHashMap::class.java) as LinkedHashMap<String, Double>
            val s1: Long
            // A URL with no saved entry gets 0, so playback starts from the beginning.
            if (s[t.news!!.video_url] != null) {
                s1 = s[t.news!!.video_url]!!.toLong()
            } else {
                s1 = 0L
            }
            s1
        }

        // `seekindex` must already be set here because `setSeekOnStart` reads it. `build` applies
        // all these options to `detailPlayer`.
        var gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setSeekOnStart(videoActivity.seekindex)
                .setThumbImageView(imageView)
                .setUrl(t.news!!.video_url)
                .setCacheWithPlay(true)
                .setGSYVideoProgressListener(object : GSYVideoProgressListener {
                    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
                        // Called repeatedly during playback; only the latest position is kept.
                        videoActivity.currentPositionPro = currentPosition
                    }
                })
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        //开始播放了才能旋转和全屏
                        videoActivity.orientationUtils.setEnable(true)
                        // `isPlay` marks that the player has reached the prepared state.
                        videoActivity.isPlay = true
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        if (videoActivity.orientationUtils != null) {
                            // Returns the screen to portrait orientation when fullscreen is left.
                            videoActivity.orientationUtils.backToProtVideo()
                        }
                    }
                }).build(videoActivity.detailPlayer)

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoActivity.detailPlayer.fullscreenButton.setOnClickListener {
            // The orientation change is resolved before the window fullscreen is started, so the
            // two steps run in that order on each tap.
            videoActivity.orientationUtils.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            videoActivity.detailPlayer.startWindowFullscreen(videoActivity, true, true)
        }
        //判断是否是wifi连接,不是的话弹出对话框提示
        if (!NetworkUtils.isWifiConnected()) {
            // Off Wi-Fi, nothing plays until the positive button is pressed. The negative button
            // only dismisses the dialog and leaves the player idle.
            MaterialDialog.Builder(videoActivity)
                    .title("现在处于移动网络")
                    .content("继续播放将消耗流量")
                    .positiveText("确定")
                    .positiveColor(videoActivity.resources.getColor(R.color.red_e31010))
                    .negativeText("取消")
                    .onNegative(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                        }

                    })
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            videoActivity.detailPlayer.currentPlayer.startPlayLogic()
                        }

                    })
                    .show()
        } else {
            videoActivity.detailPlayer.currentPlayer.startPlayLogic()
        }
    }

    override fun onErrors(e: Throwable) {
        // The detail views are left unfilled when the request fails; only the message is logged.
        LogUtils.d("error", e.localizedMessage)
    }
}
