/*
 * Handles taps on child views inside the rows of the news detail screen's hot-comment list. The
 * view id decides the row type: ids starting with hh treat the row as a SubsBeanIn sub-reply, and
 * the others treat it as a CommentsBeanIn top-level comment. Reply taps open the keyboard, put the
 * author's name in the input hint and store the reply target on the owning activity for its send
 * step. Like taps flip the row's like flag and count at once, refresh the list, and then report
 * the change through initDianzan. Taps on the comment body open a popup menu whose choices go to
 * other listeners.
 */
package com.ralrotra.soccer_android.HomePage

import android.content.Context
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

class HotChildClickListener( private  val owner: NewsDetailActivity): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        LogUtils.d("xxx",view.id)
        // Each id implies one row type, so the cast of mHotData[position] throws
        // ClassCastException if that id appears on a row of the other type.
        when(view.id){
            R.id.hhclike ->{
                KeyboardUtils.showSoftInputUsingToggle(owner)
                owner.findViewById<EditText>(R.id.mEdittext).hint=
                    "回复@"+(owner.mHotData[position] as SubsBeanIn).user.nick_name+":"
                // A sub-reply takes the sub's parent_comment_id as its parent, so the new reply
                // joins the same thread; pinglun 2 marks this mode, and 1 marks a top-level reply.
                owner.parentcommentid=(owner.mHotData[position] as SubsBeanIn).parent_comment_id
                owner.replyuid=(owner.mHotData[position] as SubsBeanIn).user.uid.toInt()
                owner.pinglun=2
                // The position and adapter are kept so the activity can later refresh this exact
                // row.
                owner.addPosation=position
                owner.addAdapter=adapter
            }
            R.id.hhdianzannumimg ->{
                val id = (owner.mHotData[position]as SubsBeanIn).id
                // The list is updated before the request is made, so the UI does not wait for the
                // server.
                if ((owner.mHotData[position]as SubsBeanIn).like){
                    (owner.mHotData[position]as SubsBeanIn).like =false
                    (owner.mHotData[position]as SubsBeanIn).like_count--
                    adapter.notifyDataSetChanged()
                    // The second argument is the state before the tap. For example, like true with
                    // count 5 becomes false with 4, and then initDianzan(id, true) is called.
                    owner.initDianzan(id,true)
                }else{
                    (owner.mHotData[position]as SubsBeanIn).like =true
                    (owner.mHotData[position]as SubsBeanIn).like_count++
                    adapter.notifyDataSetChanged()
                    owner.initDianzan(id,false)
                }
            }
            R.id.hhloadmore ->{
                val intent = Intent(owner, MoreRecommedActivity::class.java)
                intent.putExtra("id",owner.zixunId)
                // recomid is the thread's parent comment id, not the id of the tapped sub-reply.
                intent.putExtra("recomid",(owner.mHotData[position]as SubsBeanIn).parent_comment_id)
                owner.startActivity(intent)
            }
            R.id.llplContext ->{
                // The popup arrow points at the raw touch coordinates that the owner recorded
                // earlier, and menu clicks are routed with this position and adapter.
                QPopuWindow.getInstance(owner as Context)
                    .builder.bindView(view, position) //绑定的view
                    .setPopupItemList(arrayOf("复制","回复","点赞","举报")) //PopupWindow的item列表
                    .setDividerVisibility(false)  //列表的分割线是否显示 默认显示
                    .setPointers(owner.rawX,owner.rawY) //箭头中心点的x，y坐标
                    .setOnPopuListItemClickListener(NewsDetailHotPopupItemClickListener(NewsDetailItemChildClickListener(owner),
                        position,adapter)).show()
            }
            R.id.plcontent->{
                KeyboardUtils.showSoftInputUsingToggle(owner)
                owner.findViewById<EditText>(R.id.mEdittext).hint=
                    "回复@"+(owner.mHotData[position] as CommentsBeanIn).user.nick_name+":"
                // The comment's own id becomes the parent. replyuid, addPosation and addAdapter
                // are not set here, so they keep any values left by an earlier sub-reply tap.
                owner.parentcommentid=(owner.mHotData[position] as CommentsBeanIn).id
                owner.pinglun=1
            }
            R.id.dianzannumimg ->{
                val id = (owner.mHotData[position]as CommentsBeanIn).id
                if ((owner.mHotData[position]as CommentsBeanIn).like){
                    (owner.mHotData[position]as CommentsBeanIn).like =false
                    (owner.mHotData[position]as CommentsBeanIn).like_count--
                    adapter.notifyDataSetChanged()
                    owner.initDianzan(id,true)
                }else{
                    (owner.mHotData[position]as CommentsBeanIn).like =true
                    (owner.mHotData[position]as CommentsBeanIn).like_count++
                    adapter.notifyDataSetChanged()
                    owner.initDianzan(id,false)
                }
            }
        }
    }
}
