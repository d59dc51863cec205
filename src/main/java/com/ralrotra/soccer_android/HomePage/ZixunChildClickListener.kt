/*
 * Dispatches every child-view tap in the news detail comment list by view id. A tap either opens a
 * popup menu, prepares the activity's reply input, opens the full thread in MoreRecommedActivity,
 * or toggles a like. Reply taps send nothing from here: they write parentcommentid, pinglun,
 * replyuid, addPosation and addAdapter into the activity, which reads them when the reply is
 * posted. Likes change the bean and redraw here, then pass the request to the activity's
 * initDianzan.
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
 * Routes taps on child views of comment rows in the news detail list. Every branch reads
 * newsDetailActivity.res[i], so res must stay index-aligned with the adapter's data; a row of the
 * wrong bean type throws ClassCastException.
 */
class ZixunChildClickListener(private val newsDetailActivity: NewsDetailActivity) : BaseQuickAdapter.OnItemChildClickListener{
    val activity get() = newsDetailActivity // read by the popup menu listeners
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        when(view.id){
            // NewsDetailCommentPopupItemClickListener receives this listener, the row index and
            // the adapter, so it can act on the chosen item.
            R.id.llplContext ->{
                // The popup is anchored at the activity's stored rawX/rawY, so those must hold the
                // latest touch point before this tap arrives.
                QPopuWindow.getInstance(newsDetailActivity).builder.bindView(view,i)
                        .setPopupItemList(arrayOf("复制", "回复", "点赞", "举报")).setDividerVisibility(false)
                        .setPointers(newsDetailActivity.rawX, newsDetailActivity.rawY)
                        .setOnPopuListItemClickListener(NewsDetailCommentPopupItemClickListener(this,i,adapter)).show()

            }
            R.id.plcontent -> {
                // The keyboard opens and the hint names the author being answered, for example
                // "回复@nick:".
                KeyboardUtils.showSoftInputUsingToggle(newsDetailActivity)
                newsDetailActivity.findViewById<EditText>(R.id.mEdittext).hint = "回复@${(newsDetailActivity.res[i] as CommentsBeanIn).user.nick_name}:"
                // pinglun = 1 marks a reply to a top-level comment; its own id becomes the parent.
                newsDetailActivity.parentcommentid= (newsDetailActivity.res[i] as CommentsBeanIn).id
                newsDetailActivity.pinglun = 1
                // Position and adapter are kept so the activity can insert the posted reply into
                // this row later.
                newsDetailActivity.addPosation = i
                newsDetailActivity.addAdapter = adapter

            }

            R.id.hhclike ->{
                // replyuid is set only in this branch; the pinglun = 1 branch leaves any earlier
                // value in place.
                KeyboardUtils.showSoftInputUsingToggle(newsDetailActivity)
                newsDetailActivity.findViewById<EditText>(R.id.mEdittext).hint = "回复@${(newsDetailActivity.res[i] as SubsBeanIn).user.nick_name}:"
                // pinglun = 2 marks a reply to a sub-comment: the parent stays the top-level
                // comment, and replyuid names the user being answered.
                newsDetailActivity.parentcommentid= (newsDetailActivity.res[i] as SubsBeanIn).parent_comment_id
                // toInt() throws NumberFormatException if uid is not numeric text.
                newsDetailActivity.replyuid= (newsDetailActivity.res[i] as SubsBeanIn).user.uid.toInt()
                newsDetailActivity.pinglun = 2
                newsDetailActivity.addPosation = i
                newsDetailActivity.addAdapter = adapter
            }

            // Both this and the load-more tap open the full thread of the top-level comment this
            // sub-comment belongs to.
            R.id.llhhContext ->{
                // MoreRecommedActivity reads recomid; the news id is passed along under id.
                val intent =Intent(newsDetailActivity, MoreRecommedActivity::class.java)
                intent.putExtra("id",newsDetailActivity.zixunId)
                intent.putExtra("recomid",(newsDetailActivity.res[i] as SubsBeanIn).parent_comment_id)
                newsDetailActivity.startActivity(intent)
            }

            R.id.hhloadmore -> {
                val intent =Intent(newsDetailActivity, MoreRecommedActivity::class.java)
                intent.putExtra("id",newsDetailActivity.zixunId)
                intent.putExtra("recomid",(newsDetailActivity.res[i] as SubsBeanIn).parent_comment_id)
                newsDetailActivity.startActivity(intent)

            }


            R.id.hhdianzannumimg ->{
                // The id is read before the flip, so it names the tapped sub-comment.
                val id = (newsDetailActivity.res[i] as SubsBeanIn).id
                // The like flag and count are flipped locally before the request, so the UI
                // updates at once; e.g. count 5 becomes 6 on like. The count is never rolled back
                // here if the request fails.
                if ((newsDetailActivity.res[i] as SubsBeanIn).like){
                    (newsDetailActivity.res[i] as SubsBeanIn).like = false
                    (newsDetailActivity.res[i] as SubsBeanIn).like_count = (newsDetailActivity.res[i] as SubsBeanIn).like_count-1
                    // notifyDataSetChanged redraws every row, not just the tapped one.
                    adapter.notifyDataSetChanged()
                    // The second argument is the state before the tap: true means the item was
                    // liked and is now being unliked.
                    newsDetailActivity.initDianzan(id,true)

                }else{
                    (newsDetailActivity.res[i] as SubsBeanIn).like = true
                    (newsDetailActivity.res[i] as SubsBeanIn).like_count = (newsDetailActivity.res[i] as SubsBeanIn).like_count+1
                    adapter.notifyDataSetChanged()
                    newsDetailActivity.initDianzan(id,false)
                }
            }

            // This branch does the same for top-level comments; for example, an unliked count of 0
            // becomes 1 and calls initDianzan(id, false).
            R.id.dianzannumimg ->{
                val id = (newsDetailActivity.res[i] as CommentsBeanIn).id
                if ((newsDetailActivity.res[i] as CommentsBeanIn).like){
                    (newsDetailActivity.res[i] as CommentsBeanIn).like = false
                    (newsDetailActivity.res[i] as CommentsBeanIn).like_count = (newsDetailActivity.res[i] as CommentsBeanIn).like_count-1
                    adapter.notifyDataSetChanged()
                    newsDetailActivity.initDianzan(id,true)

                }else{
                    (newsDetailActivity.res[i] as CommentsBeanIn).like = true
                    (newsDetailActivity.res[i] as CommentsBeanIn).like_count = (newsDetailActivity.res[i] as CommentsBeanIn).like_count+1
                    adapter.notifyDataSetChanged()
                    newsDetailActivity.initDianzan(id,false)
                }
            }
        }
    }

}
