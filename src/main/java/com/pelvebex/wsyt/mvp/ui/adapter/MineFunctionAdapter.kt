/*
 * Shows each MineFunctionVO as a row with its function name and description, and LoadMoreModule
 * lets the list attach the library's load-more footer.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.vo.MineFunctionVO

class MineFunctionAdapter : BaseQuickAdapter<MineFunctionVO, BaseViewHolder>(R.layout.item_mine_function), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MineFunctionVO) {
        holder.setText(R.id.tvDescribe, item.describe)
            .setText(R.id.tvFunctionName, item.funName)
    }
}
