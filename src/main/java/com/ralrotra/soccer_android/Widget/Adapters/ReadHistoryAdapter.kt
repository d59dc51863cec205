/*
 * Binds each reading-history item to a row showing its title and reports clicks on the row
 * container as child clicks for the host's listener.
 */
package com.ralrotra.soccer_android.Widget.Adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrotra.soccer_android.Models.ReadHistoryBean
import com.ralrotra.soccer_android.R

class ReadHistoryAdapter(layoutResId: Int,data: MutableList<ReadHistoryBean.ItemsBean>?):BaseQuickAdapter<ReadHistoryBean.ItemsBean,BaseViewHolder>(layoutResId,data){
    override fun convert(helper: BaseViewHolder, item: ReadHistoryBean.ItemsBean) {
        helper.setText(R.id.hisTitle,item.title)
            .addOnClickListener(R.id.hisll)
    }
}
