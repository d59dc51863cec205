/*
 * Shows a two-level expandable task list, with NewTaskBean tasks at level 0 and their
 * NewTaskSubBean details at level 1; init maps each type to its own layout. Tapping an unfinished
 * task row expands or collapses its children through the base adapter. Finished tasks ignore taps
 * and show the completed marker in place of the right-hand area. The button in a detail row is
 * reported as a child click for the host to handle.
 */
package com.ralrotra.soccer_android.Widget.Adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrotra.soccer_android.Models.NewTaskBean
import com.ralrotra.soccer_android.Models.NewTaskSubBean
import com.ralrotra.soccer_android.R

class NewTaskAdapter(data: List<MultiItemEntity>):BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data){
    companion object {
        val TYPE_LEVEL_0 : Int = 0
        var TYPE_LEVEL_1 : Int = 1
            private set
        private val TAG : String = NewTaskAdapter::class.java.simpleName

    }

    init {
        addItemType(TYPE_LEVEL_0,R.layout.new_task_item)
        addItemType(TYPE_LEVEL_1,R.layout.new_task_sub_item)
    }

    /**
     * The item is cast according to the view type, so an item whose type and class disagree throws
     * ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_LEVEL_0 -> {
                val bean : NewTaskBean = item as NewTaskBean
                holder.setText(R.id.taskTitle,bean.name)
                    .setText(R.id.countjifen,bean.reward)
                Glide.with(this.mContext).load(bean.icon).into(holder.getView(R.id.iconNormal)!!)
                holder.itemView.setOnClickListener({
                    if(!bean.isIs_done){
                        // Read at click time rather than bind time, because expanding or
                        // collapsing other groups shifts positions after binding.
                        val adapterPosition = holder.adapterPosition
                        if(bean.isExpanded){
                            holder.getView<ImageView>(R.id.jiantou).setBackgroundResource(R.mipmap.task_up)
                            collapse(adapterPosition)
                        }else{
                            holder.getView<ImageView>(R.id.jiantou).setBackgroundResource(R.mipmap.task_down)
                            expand(adapterPosition)
                        }
                    }
                })
                // setGone with false makes a view GONE, so it takes no space, whereas setVisible
                // with false only hides it.
                if(bean.isIs_done){
                    holder.setVisible(R.id.yiwancheng,true)
                    holder.setGone(R.id.rl_right,false)
                }else{
                    holder.setVisible(R.id.rl_right,true)
                    holder.setGone(R.id.yiwancheng,false)
                }
            }
            TYPE_LEVEL_1 -> {
                val bean : NewTaskSubBean = item as NewTaskSubBean
                holder.setText(R.id.taskTitleCache,bean.desc)
                    .setText(R.id.taskBtn,bean.button_name)
                    .addOnClickListener(R.id.rightButton)
            }
        }

    }
}
