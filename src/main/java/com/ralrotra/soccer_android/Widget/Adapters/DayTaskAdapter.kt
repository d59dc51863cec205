/*
 * Binds a two-level daily task list: level-0 rows show a task with its progress and reward, and
 * level-1 rows show a sub-entry with a description and a button. Tapping an unfinished task row
 * expands or collapses its sub-rows through the base adapter. Taps on a sub-row's right button are
 * passed to the adapter's child click listener.
 */
package com.ralrotra.soccer_android.Widget.Adapters

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrotra.soccer_android.Models.DayTaskBean
import com.ralrotra.soccer_android.Models.DayTaskSubBean
import com.ralrotra.soccer_android.R

class DayTaskAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {


    /**
     * The base adapter picks each row's layout from the item's own type, so task items must report
     * TYPE_LEVEL_0 and sub-items TYPE_LEVEL_1.
     */
    init {
        addItemType(TYPE_LEVEL_0, R.layout.day_task_item)
        addItemType(TYPE_LEVEL_1, R.layout.new_task_sub_item)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_LEVEL_0 -> {
                // A level-0 row must hold a DayTaskBean, or this cast throws.
                val lv0 = item as DayTaskBean
                holder.setText(R.id.taskTitleOne, lv0.name + " (")
                    .setText(R.id.taskTitleTwo, lv0.status.count.toString())
                    .setText(R.id.taskTitleThree, lv0.status.day_limit.toString())
                    .setText(R.id.countjifen, lv0.reward)
                // A finished task shows the done marker, hides the right-hand area and the other
                // count, and puts the whole progress, such as "Run (3/3) ", greyed into the first
                // title view.
                if (lv0.isIs_done) {
                    holder.setVisible(R.id.yiwancheng, true)
                    holder.setGone(R.id.rl_right, false)
                    holder.setTextColor(R.id.taskTitleOne, Color.parseColor("#ff999999"))
                    holder.setText(
                        R.id.taskTitleOne,
                        lv0.name + " (" + lv0.status.count.toString() + "/" + lv0.status.day_limit.toString() + ") "
                    )
                holder.setGone(R.id.otherNum, false)
                } else {
                    holder.setVisible(R.id.rl_right, true)
                    holder.setGone(R.id.yiwancheng,false)
                holder.setVisible(R.id.otherNum, true)
                }
                // Progress colour: none done and limit reached are grey, partial is orange; with a
                // limit of 3, counts 0 and 3 are grey and 2 is orange.
                if (lv0.status.count == 0) {
                    holder.getView<TextView>(R.id.taskTitleTwo).setTextColor(Color.parseColor("#999999"))
                } else if (lv0.status.count < lv0.status.day_limit) {
                    holder.getView<TextView>(R.id.taskTitleTwo).setTextColor(Color.parseColor("#FF7200"))
                } else {
                    holder.getView<TextView>(R.id.taskTitleTwo).setTextColor(Color.parseColor("#999999"))
                }


                Glide.with(mContext).load(lv0.icon).into(holder.getView(R.id.iconNormal))
                // The listener is set on every bind, so it acts on the item currently shown in
                // this row; taps on finished tasks do nothing.
                holder.itemView.setOnClickListener {
                    if (lv0.isIs_done) {
                        //完成
                    } else {
                        val pPosition = holder.adapterPosition //这里的pPostion会根据外部刷新的变化而变化
                        if (lv0.isExpanded) {
                            holder.getView<ImageView>(R.id.jiantou).setBackgroundResource(R.mipmap.task_up)
                            collapse(pPosition)
                        } else {
                            holder.getView<ImageView>(R.id.jiantou).setBackgroundResource(R.mipmap.task_down)
                            expand(pPosition)
                        }
                    }

                }
            }
            TYPE_LEVEL_1 -> {
                val lv1 = item as DayTaskSubBean
                // Taps on rightButton reach the adapter's child click listener.
                holder.setText(R.id.taskTitleCache, lv1.desc)
                    .setText(R.id.taskBtn,lv1.button_name).addOnClickListener(R.id.rightButton)

            }
        }
    }


    companion object {
        private val TAG = DayTaskAdapter::class.java.simpleName

        /**
         * These are view type ids matched against each item's type; TYPE_LEVEL_1 can be read
         * anywhere but changed only inside the companion.
         */
        val TYPE_LEVEL_0 = 0
        var TYPE_LEVEL_1 = 1
            private set
    }
}
