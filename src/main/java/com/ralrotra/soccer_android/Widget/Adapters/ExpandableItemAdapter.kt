/*
 * Binds a two-level comment thread: level-0 rows show a comment with author, floor, time, like
 * count and avatar, and level-1 rows show a reply under it. Both row kinds register several child
 * views for clicks, which the base adapter passes to its child click listener. Both pick a liked
 * or unliked icon from a nullable flag. Replies aimed at another user get a coloured "A回复了B: text"
 * line whose span offsets are counted from the two nicknames.
 */
package com.ralrotra.soccer_android.Widget.Adapters

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrotra.soccer_android.Models.CommentsBeanIn
import com.ralrotra.soccer_android.Models.SubsBeanIn
import com.ralrotra.soccer_android.R
import com.ralrotra.soccer_android.Utils.DateUtil

class ExpandableItemAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Each item's own type selects the layout, so comments must report TYPE_LEVEL_0 and replies
     * TYPE_LEVEL_1.
     */
    init {
        addItemType(TYPE_LEVEL_0, R.layout.item_news_pl)
        addItemType(TYPE_LEVEL_1, R.layout.item_news_hf)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_LEVEL_0 -> {
                // A level-0 row must hold a CommentsBeanIn, or this cast throws.
                val lv0 = item as CommentsBeanIn
                holder.setText(R.id.plname, lv0.user.nick_name)
                    .setText(R.id.plcontent, lv0.content)
                    .setText(R.id.pltime, "${lv0.floor}楼 · ${DateUtil.rcmdTime(lv0.create_time)}")
                    .setText(R.id.pldainzanumtext, lv0.like_count.toString()).addOnClickListener(2131297062)
                    .addOnClickListener(R.id.llplContext)
                    .addOnClickListener(R.id.dianzannumimg)
                // Only a non-null like picks an icon: true loads the selected one, false the
                // normal one, and null loads neither.
                if (lv0.like != null) {
                    if (lv0.like == true) {
                        Glide.with(mContext).load(R.mipmap.dianzan_select).into(holder.getView(R.id.dianzannumimg))
                    } else {
                        Glide.with(mContext).load(R.mipmap.dianzan_normal).into(holder.getView(R.id.dianzannumimg))
                    }
                }
                Glide.with(mContext)
                    .load(lv0.user.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.getView(R.id.plImg))

                // The divider is hidden only on the row at layout position 0 and shown on every
                // other comment.
                if (holder.layoutPosition == 0) {
                    holder.setVisible(R.id.viewfg, false)
                } else {
                    holder.setVisible(R.id.viewfg, true)
                }

            }
            TYPE_LEVEL_1 -> {
                // A level-1 row must hold a SubsBeanIn, or this cast throws.
                val lv1 = item as SubsBeanIn
                holder.setText(R.id.hhname, lv1.user.nick_name)
                    .setText(R.id.hhtime, DateUtil.rcmdTime(lv1.create_time))
                    .setText(R.id.hhdianzannum, lv1.like_count.toString())
                    .addOnClickListener(R.id.hhclike)
                    .addOnClickListener(R.id.llhhContext)
                    .addOnClickListener(R.id.hhloadmore)
                    .addOnClickListener(R.id.hhdianzannumimg)
                // The load-more control shows only when loadMore is true; null and false both hide
                // it.
                if (lv1.loadMore != null && lv1.loadMore == true) {
                    holder.setVisible(R.id.hhloadmore, true)
                } else {
                    holder.setVisible(R.id.hhloadmore, false)
                }
                if (lv1.like != null) {
                    if (lv1.like == true) {
                        Glide.with(mContext).load(R.mipmap.dianzan_select).into(holder.getView(R.id.hhdianzannumimg))
                    } else {
                        Glide.with(mContext).load(R.mipmap.dianzan_normal).into(holder.getView(R.id.hhdianzannumimg))
                    }
                }
                // With a reply target, the text is the nickname, then 回复了 (3 chars), then the
                // target nickname, then ": " (2 chars), then the content; nicknames of 2 and 2
                // chars and content of 2 chars give length 11 and spans [0,2) grey, [2,5) dark,
                // [5,7) grey, [7,11) dark.
                if (lv1.reply_user != null) {
                    val builder = "${lv1.user.nick_name}回复了${lv1.reply_user.nick_name}: ${lv1.content}"
                    val stringBuilder = SpannableString(builder)
                    stringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#666666")),
                        0,
                        lv1.user.nick_name.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#010101")),
                        lv1.user.nick_name.length,
                        lv1.user.nick_name.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#666666")),
                        lv1.user.nick_name.length + 3,
                        lv1.user.nick_name.length + 3 + lv1.reply_user.nick_name.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The end, nickname length + 5 + target length + content length, equals the
                    // whole text length, so this span covers the ": " and the content.
                    stringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#010101")),
                        lv1.user.nick_name.length + 3 + lv1.reply_user.nick_name.length,
                        lv1.user.nick_name.length + 5 + lv1.reply_user.nick_name.length + lv1.content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    holder.setText(R.id.hhcontent, stringBuilder)
                } else {
                    // Without a reply target, the content is shown as plain text.
                    holder.setText(R.id.hhcontent, lv1.content)
                }
               // Reply avatars are loaded circle-cropped, in the same way as comment avatars.
               Glide.with(mContext)
                    .load(lv1.user.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.getView(R.id.hhImg))
            }
        }
    }

    companion object {
        private val TAG = ExpandableItemAdapter::class.java.simpleName

        val TYPE_LEVEL_0 = 0
        var TYPE_LEVEL_1 = 1
            private set
    }
}
