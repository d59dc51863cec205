/*
 * Handles the four-entry popup menu for one comment, acting on the entry at `position` in the
 * activity's `res` list. Entry 0 copies the comment text to the clipboard. Entry 1 prepares the
 * input box to reply to the comment by storing the reply target on the activity. Entry 2 toggles
 * the like locally and then calls `initDianzan`. Entry 3 only shows a toast. Every branch casts
 * the list entry to `CommentsBeanIn`, so `position` must point at such an item.
 */
package com.ralrotra.soccer_android.HomePage

import android.app.Activity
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
 * `which` selects the menu entry; `view` and `index` are not read.
 */
class CommentMenuListener(var outer: ZixunChildClickListener, var position: Int, var adapter: BaseQuickAdapter<Any, BaseViewHolder>) : QPopuWindow.OnPopuListItemClickListener {
    override fun onPopuListItemClick(view: View?, index: Int, which: Int) {
        when (which) {
        //复制
            0 -> {
                var cm: ClipboardManager
                // The clip label is empty; only the comment's `content` is copied.
                var textCD: ClipData = ClipData.newPlainText("", (outer.activity.res[position] as CommentsBeanIn).content)
                cm = outer.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Assigning `primaryClip` replaces whatever the clipboard held before.
                cm.primaryClip = textCD
            }

            1 -> {
                KeyboardUtils.showSoftInputUsingToggle(outer.activity as Activity)
                var mEdittext = outer.activity.findViewById<EditText>(R.id.mEdittext)
                // `user!!` throws if the comment has no user attached.
                mEdittext.hint = "回复@" + (outer.activity.res[position] as CommentsBeanIn).user!!.nick_name + ":"
                // These four fields record the reply target: the parent comment id, a mode flag,
                // the list position and the adapter to refresh. Activity code that sends the reply
                // reads them later.
                outer.activity.parentcommentid = (outer.activity.res[position] as CommentsBeanIn).id
                outer.activity.pinglun = 1
                outer.activity.addPosation = position
                outer.activity.addAdapter = adapter
            }

            2 -> {
                var id = (outer.activity.res[position] as CommentsBeanIn).id
                // The like state and count are flipped locally before the request, so the list
                // redraws at once. For example, `like` = true with count 5 becomes false with
                // count 4, and `initDianzan(id, true)` is then passed the previous state.
                if ((outer.activity.res[position] as CommentsBeanIn).like) {
                    (outer.activity.res[position] as CommentsBeanIn).like = false
                    (outer.activity.res[position] as CommentsBeanIn).like_count -= 1
                    adapter.notifyDataSetChanged()
                    outer.activity.initDianzan(id, true)
                } else {
                    (outer.activity.res[position] as CommentsBeanIn).like = true
                    (outer.activity.res[position] as CommentsBeanIn).like_count += 1
                    adapter.notifyDataSetChanged()
                    outer.activity.initDianzan(id, false)
                }
            }

            // No request is made here; only a short toast is shown.
            3 -> Toast.makeText(outer.activity, "举报成功", Toast.LENGTH_SHORT).show()
        }
    }

}
