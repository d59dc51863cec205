/*
 * Routes taps on child views in the video detail comment list to actions on the hosting
 * VideoDetailActivity. Each branch reads videoDetail.res[position] as SubsBeanIn for reply-row
 * views or as CommentsBeanIn for comment views, so the view id must match the item type. Reply
 * taps store reply state on the activity for a later send. Like taps flip the item, redraw the
 * list and call initDianzan. Thread taps open MoreRecommedActivity, and a comment-body tap opens a
 * menu handled by VideoDetailPopupListener.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.andy.qpopuwindow.QPopuWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrotra.soccer_android.HomePage.View_V2.MoreRecommedActivity
import com.ralrotra.soccer_android.Models.CommentsBeanIn
import com.ralrotra.soccer_android.Models.SubsBeanIn
import com.ralrotra.soccer_android.R

/**
 *  OnItemChildClickListener : 列表内控件点击监听器
 *  videoDetail : 视频详情页
 */
class VideoDetailItemChildListener(private val videoDetail: VideoDetailActivity): BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Returns the constructor's activity instance, so popup actions change the same fields these
     * branches set.
     */
    val activity get() = videoDetail // read by VideoDetailPopupListener

    /**
     * position is used directly as an index into videoDetail.res, and adapter is the one redrawn
     * after local edits.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.hhclike -> { // 回复点击
                KeyboardUtils.showSoftInputUsingToggle(videoDetail) // 展示键盘
                // The hint names the sub-reply's author, so the user can see whom the next send
                // answers.
                videoDetail.findViewById<EditText>(R.id.mEdittext).hint = "回复@${
                    (videoDetail.res[position] as SubsBeanIn).user.nick_name}:"
                // The sub-reply's parent_comment_id is used, not its own id, so the answer is
                // filed under the same top-level comment. replyuid records the user being
                // answered, and pinglun 2 marks a reply to a reply, against 1 in the plcontent
                // branch.
                videoDetail.parentcommentid = (videoDetail.res[position] as SubsBeanIn).parent_comment_id
                videoDetail.replyuid = (videoDetail.res[position] as SubsBeanIn).user.uid.toInt()
                videoDetail.pinglun = 2
                // These stay on the activity until the next reply tap of either kind overwrites
                // them.
                videoDetail.addPosation = position
                videoDetail.addAdapter = adapter
            }
            R.id.hhdianzannumimg//子点赞
            -> {
                // Example: like true with like_count 5 becomes false and 4, the list is redrawn,
                // then initDianzan(id, true) is called. The opposite case goes to 6 and passes
                // false, so the flag is always the state before the tap.
                var id = (videoDetail.res[position] as SubsBeanIn).id
                if ((videoDetail.res[position] as SubsBeanIn).like) {
                    (videoDetail.res[position] as SubsBeanIn).like = false
                    (videoDetail.res[position] as SubsBeanIn).like_count =
                        (videoDetail.res[position] as SubsBeanIn).like_count - 1
                    adapter.notifyDataSetChanged()
                     videoDetail.initDianzan(id, true)
                } else {
                    (videoDetail.res[position] as SubsBeanIn).like = true
                    (videoDetail.res[position] as SubsBeanIn).like_count =
                        (videoDetail.res[position] as SubsBeanIn).like_count + 1
                    adapter.notifyDataSetChanged()
                     videoDetail.initDianzan(id, false)
                }
            }
            // This branch and llhhContext send the same extras: zixunId as "id" and the
            // sub-reply's parent_comment_id as "recomid". Both open the parent comment's whole
            // thread.
            R.id.hhloadmore -> { // 加载更多
                val intent = Intent(videoDetail, MoreRecommedActivity::class.java)
                intent.putExtra("id", videoDetail.zixunId)
                intent.putExtra("recomid", (videoDetail.res[position] as SubsBeanIn).parent_comment_id)
                videoDetail.startActivity(intent)
            }
            R.id.llhhContext -> { // 子评论点击
                val intent = Intent(videoDetail, MoreRecommedActivity::class.java)
                intent.putExtra("id", videoDetail.zixunId)
                intent.putExtra("recomid", (videoDetail.res[position] as SubsBeanIn).parent_comment_id)
                videoDetail.startActivity(intent)
            }
            R.id.llplContext -> { // 评论整项点击事件
                // VideoDetailPopupListener acts by index, so reordering this label array changes
                // which action each label runs. The menu is placed at the activity's rawX and
                // rawY.
                QPopuWindow.getInstance(videoDetail).builder
                    .bindView(view,position) // 每个评论项绑定一个pop弹窗
                    .setPopupItemList(arrayOf("复制","回复","点赞","举报"))
                    .setDividerVisibility(false)
                    .setPointers(videoDetail.rawX,videoDetail.rawY)
                    .setOnPopuListItemClickListener(VideoDetailPopupListener(this,position,adapter))
                    .show()
            }
            R.id.plcontent -> { // 回复点击事件
                KeyboardUtils.showSoftInputUsingToggle(videoDetail)
                videoDetail.findViewById<EditText>(R.id.mEdittext).hint = "回复@${(videoDetail.res[position] as CommentsBeanIn).user.nick_name}:"
                // 请求参数,用于评论或回复
                videoDetail.parentcommentid =  (videoDetail.res[position] as CommentsBeanIn).id
                videoDetail.pinglun =1
                videoDetail.addPosation = position // 用于更新本地数据
                videoDetail.addAdapter = adapter
            }
            R.id.dianzannumimg //点赞
            -> {
                // This is the same toggle as the sub-reply like branch, applied to a
                // CommentsBeanIn.
                var id = (videoDetail.res[position] as CommentsBeanIn).id
                if ((videoDetail.res[position] as CommentsBeanIn).like) {
                    (videoDetail.res[position] as CommentsBeanIn).like = false
                    (videoDetail.res[position] as CommentsBeanIn).like_count =
                        (videoDetail.res[position] as CommentsBeanIn).like_count - 1
                    adapter.notifyDataSetChanged()
                    videoDetail.initDianzan(id, true)
                } else {
                    (videoDetail.res[position] as CommentsBeanIn).like = true
                    (videoDetail.res[position] as CommentsBeanIn).like_count =
                        (videoDetail.res[position] as CommentsBeanIn).like_count + 1
                    adapter.notifyDataSetChanged()
                    videoDetail.initDianzan(id, false)
                }
            }
        }
    }
}
