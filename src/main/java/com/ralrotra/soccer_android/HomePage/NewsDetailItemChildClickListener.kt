/*
 * Routes taps on child views of rows in the news detail comment adapter, whose backing list
 * activity.mHotData holds both top-level comments (CommentsBeanIn) and sub-replies (SubsBeanIn).
 * The tapped view id decides both the action and which model type the row is cast to, so a view id
 * reached from the other row type throws ClassCastException. Reply actions fill the shared input
 * box hint and write the reply target into activity fields (parentcommentid, pinglun, and for
 * sub-replies also replyuid, addPosation, addAdapter). Like actions update the model and redraw
 * before calling activity.initDianzan. A tap on a comment body opens a popup whose choices go to
 * NewsDetailHotPopupItemClickListener.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.andy.qpopuwindow.QPopuWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrotra.soccer_android.HomePage.View_V2.MoreRecommedActivity
import com.ralrotra.soccer_android.Models.CommentsBeanIn
import com.ralrotra.soccer_android.Models.SubsBeanIn
import com.ralrotra.soccer_android.R

class NewsDetailItemChildClickListener(val activity: NewsDetailActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Every tap logs the raw view id under the tag xxx before dispatch.
        LogUtils.d("xxx", view.id)
        when (view.id) {
            R.id.tv_reply//回复
            -> {
                KeyboardUtils.showSoftInputUsingToggle(activity) //显示软键盘
                val editText = activity.findViewById<EditText>(R.id.mEdittext)
                // Replying to a top-level comment makes that comment the parent and sets pinglun
                // to 1.
                val user = (activity.mHotData[position] as CommentsBeanIn).user
                editText.hint = "回复@" + user.nick_name + ":"
                activity.parentcommentid = (activity.mHotData[position] as CommentsBeanIn).id
                activity.pinglun = 1
            }
            R.id.hhclike -> {
                //回复
                KeyboardUtils.showSoftInputUsingToggle(activity) //显示软键盘
                val editText = activity.findViewById<EditText>(R.id.mEdittext)
                // Replying to a sub-reply still uses the enclosing comment's id as the parent, and
                // records the sub-reply author's uid as replyuid with pinglun 2.
                val user = (activity.mHotData[position] as SubsBeanIn).user
                editText.hint = "回复@" + user.nick_name + ":"
                activity.parentcommentid = (activity.mHotData[position] as SubsBeanIn).parent_comment_id
                // parseInt throws NumberFormatException if uid is not a plain decimal integer,
                // which would leave parentcommentid already set but pinglun unchanged.
                activity.replyuid = Integer.parseInt(user.uid)
                activity.pinglun = 2
                activity.addPosation = position
                activity.addAdapter = adapter
            }
            R.id.likes//点赞
            -> {
                val comments = activity.mHotData[position] as CommentsBeanIn
                val id = comments.id
                // Toggle example: an unliked comment at 0 likes becomes liked at 1, and
                // initDianzan gets false, the state before the tap.
                val like = comments.like
                if (like) {
                    comments.like = false
                    comments.like_count = comments.like_count - 1
                    adapter.notifyDataSetChanged()
                    activity.initDianzan(id, true)
                } else {
                    comments.like = true
                    comments.like_count = comments.like_count + 1
                    adapter.notifyDataSetChanged()
                    activity.initDianzan(id, false)
                }
            }
            R.id.hhdianzannumimg -> {
                //点赞
                val comments = activity.mHotData[position] as SubsBeanIn
                val id = comments.id
                val like = comments.like
                if (like) {
                    comments.like = false
                    comments.like_count = comments.like_count - 1
                    adapter.notifyDataSetChanged()
                    activity.initDianzan(id, true)
                } else {
                    comments.like = true
                    comments.like_count = comments.like_count + 1
                    adapter.notifyDataSetChanged()
                    activity.initDianzan(id, false)
                }
            }
            R.id.hhloadmore -> {
                //看更多
                var intent = Intent(activity, MoreRecommedActivity::class.java)
                // The target screen receives the news id and the parent comment id of the tapped
                // sub-reply row.
                intent.putExtra("id", activity.zixunId)
                intent.putExtra("recomid", (activity.mHotData[position] as SubsBeanIn).parent_comment_id)
                activity.startActivity(intent)
            }
            R.id.llplContext -> {
                // The popup is anchored at the activity's stored rawX and rawY, and its list order
                // makes menu index 0 copy, 1 reply, 2 like and 3 report in the listener.
                QPopuWindow.getInstance(activity).builder.bindView(view, position)
                        .setPopupItemList("复制", "回复", "点赞", "举报")
                        .setDividerVisibility(false).setPointers(activity.rawX, activity.rawY)
                        .setOnPopuListItemClickListener(NewsDetailHotPopupItemClickListener(this, position, adapter))
                        .show()
            }
        }
    }
}
