/*
 * Binds each SubsBeanIn to a comment row: author name, relative creation time, like count, like
 * icon, circular avatar and the comment text. Clicks on the like area, the text area and the like
 * icon are registered as child clicks, so they reach the adapter's item-child click listener and
 * are not handled here. The text is shown plainly for a top-level comment, or as a coloured reply
 * line when a reply target exists.
 */
package com.ralrotra.soccer_android.Widget.Adapters

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrotra.soccer_android.Models.SubsBeanIn
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.DateUtil

class MoreRecommedAdapter(layoutResId: Int,data: MutableList<SubsBeanIn>?):BaseQuickAdapter<SubsBeanIn,BaseViewHolder>(layoutResId,data){
    /**
     * Runs on every bind, including for recycled holders, so each view state is set on each call;
     * item.user and item.create_time must be non-null or the !! throws.
     */
    override fun convert(helper: BaseViewHolder, item: SubsBeanIn) {
        helper.setText(R.id.userNamePl,item.user!!.nick_name)
            .setText(R.id.DatePl, DateUtil.rcmdTime(item!!.create_time!!).toString())
            .setText(R.id.countDz,item.like_count.toString())
            .addOnClickListener(R.id.llDz)
            .addOnClickListener(R.id.llplContext)
            .addOnClickListener(R.id.imgDz)
        // When like is null the icon view is left untouched; otherwise true loads the selected
        // drawable and false loads the normal one.
        if(item.like!=null){
            if(item.like!!){
                Glide.with(this.mContext).load(R.mipmap.dianzan_select).into(helper.getView(R.id.imgDz)!!)
            }else{
                Glide.with(this.mContext).load(R.mipmap.dianzan_normal).into(helper.getView(R.id.imgDz)!!)
            }
        }
        Glide.with(this.mContext)
            .load(item.user!!.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(helper.getView(R.id.avatarPl)!!)
        // Hides the separator above the first row; both branches are needed because a recycled
        // holder may still carry the other state.
        if(helper.layoutPosition==0){
            helper.setVisible(R.id.viewfg,false)
        }else{
            helper.setVisible(R.id.viewfg,true)
        }
        if(item.reply_user!=null){
            // "<name>回复了<reply name>: <content>", each part coloured in turn
            val cs = SpannableString(item.user!!.nick_name+"回复了"+item!!.reply_user!!.nick_name+": "+item.content)
            val colore = Color.parseColor("#666666")
            val colorfulTextColor = ForegroundColorSpan(colore)
            // The span ends depend on 回复了 being three characters and ": " being two, so the last
            // span ends exactly at the text length; for example, names Al and Bo with content hi
            // give 11 characters and spans 0-2, 2-5, 5-7 and 7-11.
            cs.setSpan(colorfulTextColor, 0, item.user!!.nick_name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colore1 = Color.parseColor("#010101")
            val colorfulTextColor1 = ForegroundColorSpan(colore1)
            cs.setSpan(colorfulTextColor1, item.user!!.nick_name.length, item.user!!.nick_name.length+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colore2 = Color.parseColor("#666666")
            val colorfulTextColor2 = ForegroundColorSpan(colore2)
            cs.setSpan(colorfulTextColor2, item.user!!.nick_name.length+3, item.user!!.nick_name.length+3+item.reply_user!!.nick_name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colore3 = Color.parseColor("#010101")
            val colorfulTextColor3 = ForegroundColorSpan(colore3)
            cs.setSpan(colorfulTextColor3, item.user!!.nick_name.length+3+item.reply_user!!.nick_name.length, item.user!!.nick_name.length+5+item!!.reply_user!!.nick_name.length+item!!.content!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.pldetail,cs)
        }else{
            helper.setText(R.id.pldetail,item!!.content)
        }
    }
}
