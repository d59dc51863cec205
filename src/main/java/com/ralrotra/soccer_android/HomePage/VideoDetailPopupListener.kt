/*
 * Carries out the popup menu choice made on a top-level comment in the video detail list. A new
 * instance is built for each tap. It holds the listener whose activity it uses, the tapped
 * position and the adapter to redraw, and it reads owner.activity.res[position] as a
 * CommentsBeanIn. itemIndex follows the order of the labels passed to setPopupItemList.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import cn.andy.qpopuwindow.QPopuWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrotra.soccer_android.Models.CommentsBeanIn
import com.ralrotra.soccer_android.R

/**
 * 评论弹窗菜单点击 : 复制、回复、点赞、举报
 */
class VideoDetailPopupListener(private val owner: VideoDetailItemChildListener,
                               private val position: Int,
                               private val adapter: BaseQuickAdapter<Any, BaseViewHolder>
) : QPopuWindow.OnPopuListItemClickListener {
    override fun onPopuListItemClick(parentView: View?, popuId: Int, itemIndex: Int) {
        // Any index outside 0 to 3 matches no branch, so nothing happens.
        when(itemIndex) {
            0 -> {
                // The comment's content is copied as plain text and replaces whatever primary clip
                // the system clipboard held.
                val textClip = ClipData.newPlainText("", (owner.activity.res[position]
                        as CommentsBeanIn).content)
                val clipboard = owner.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(textClip)
            }

            1 -> {
                KeyboardUtils.showSoftInputUsingToggle(owner.activity)
                owner.activity.findViewById<EditText>(R.id.mEdittext).hint= "回复@${(owner.activity.res[position] as CommentsBeanIn).user.nick_name}:"
                // This sets the reply mode and parent like plcontent does, but it leaves
                // addPosation and addAdapter as they were.
                owner.activity.parentcommentid = (owner.activity.res[position] as CommentsBeanIn).id
                owner.activity.pinglun =1
            }

            2 //点赞
            -> {
                // Example: a liked comment with like_count 3 becomes unliked with 2, the list is
                // redrawn, and initDianzan(id, true) receives the state before the tap. An unliked
                // comment goes to 4 and passes false.
                var id = (owner.activity.res[position] as CommentsBeanIn).id
                if ((owner.activity.res[position] as CommentsBeanIn).like) {
                    (owner.activity.res[position] as CommentsBeanIn).like = false
                    (owner.activity.res[position] as CommentsBeanIn).like_count =
                            (owner.activity.res[position] as CommentsBeanIn).like_count - 1
                    adapter.notifyDataSetChanged()
                    owner.activity.initDianzan(id, true)
                } else {
                    (owner.activity.res[position] as CommentsBeanIn).like = true
                    (owner.activity.res[position] as CommentsBeanIn).like_count =
                            (owner.activity.res[position] as CommentsBeanIn).like_count + 1
                    adapter.notifyDataSetChanged()
                    owner.activity.initDianzan(id, false)
                }
            }
            // This branch only shows a short toast, and it leaves the comment and the activity's
            // fields unchanged.
            3 -> { Toast.makeText(owner.activity, "举报成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
