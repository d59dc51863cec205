/*
 * Handles the same four-action menu as for main comments, but reads from
 * listener.activity.mHotData, the list behind the news detail adapter.
 * NewsDetailItemChildClickListener creates it when a comment body is tapped and builds the menu as
 * copy, reply, like, report, so i1 values 0 to 3 map to those actions in that order. Every action
 * casts the item at position to CommentsBeanIn, which throws ClassCastException if that row holds
 * another type such as SubsBeanIn.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.view.View
import android.widget.EditText
import android.widget.Toast
import cn.andy.qpopuwindow.QPopuWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrotra.soccer_android.Models.CommentsBeanIn
import com.ralrotra.soccer_android.R
import com.blankj.utilcode.util.KeyboardUtils

class NewsDetailHotPopupItemClickListener(private val listener: NewsDetailItemChildClickListener, private val position: Int, private val adapter: BaseQuickAdapter<Any, BaseViewHolder>) : QPopuWindow.OnPopuListItemClickListener {

    override fun onPopuListItemClick(view: View, i: Int, i1: Int) {
        // Values of i1 outside 0 to 3 are ignored.
        when (i1) {
            0 -> {
                // 得到剪贴板管理器
                val cmb = listener.activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("", (listener.activity.mHotData[position] as CommentsBeanIn).content)
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData)
            }
            1 -> {
                KeyboardUtils.showSoftInputUsingToggle(listener.activity) //显示软键盘
                val editText = listener.activity.findViewById<EditText>(R.id.mEdittext)
                val user = (listener.activity.mHotData[position] as CommentsBeanIn).user
                editText.hint = "回复@" + user.nick_name + ":"
                // Replying stores the comment id as the parent and sets pinglun to 1; no row
                // position or adapter is recorded on this path.
                listener.activity.parentcommentid = (listener.activity.mHotData[position] as CommentsBeanIn).id
                listener.activity.pinglun = 1
            }
            2 -> {
                val comments = listener.activity.mHotData[position] as CommentsBeanIn
                val id = comments.id
                val like = comments.like
                // The local flag and count change first and the adapter redraws at once;
                // initDianzan then receives the id and the like state before the tap, e.g.
                // unliking a comment at 3 likes shows 2 and passes true.
                if (like) {
                    comments.like = false
                    comments.like_count = comments.like_count - 1
                    adapter.notifyDataSetChanged()
                    listener.activity.initDianzan(id, true)
                } else {
                    comments.like = true
                    comments.like_count = comments.like_count + 1
                    adapter.notifyDataSetChanged()
                    listener.activity.initDianzan(id, false)
                }
            }
            3 -> {
                // Reporting only shows the "report succeeded" toast; this method makes no other
                // call.
                Toast.makeText(listener.activity, "举报成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
