/*
 * Supplies a recycler list of LineDetailDTO items, each bound to item_line_detail through BR.item,
 * where tapping an item plays its res through PlayerUtil.
 */
package com.teltera.cat.vm

import com.vitas.coin.BR
import com.vitas.coin.R
import com.vitas.viewmodel.SingleRecyclerViewModel
import com.teltera.cat.dto.LineDetailDTO
import com.teltera.cat.utils.PlayerUtil

class RyLineDetailVM : SingleRecyclerViewModel<LineDetailDTO>() {
    /**
     * Both diff checks look only at name, so the items' res values play no part in them.
     */
    override fun diffItemHolder(oldItem: LineDetailDTO, newItem: LineDetailDTO): Boolean {
        return oldItem.name != newItem.name
    }
    override fun diffContentHolder(oldItem: LineDetailDTO, newItem: LineDetailDTO): Boolean {
        return oldItem.name != newItem.name
    }
    /**
     * Tapping the item whose res is already playing leaves that clip running, while a different
     * res replaces it.
     */
    override fun itemClick(pos: Int, item: LineDetailDTO) {
        PlayerUtil.play(item.res)
    }
    override fun layoutId(): Int {
        return R.layout.item_line_detail
    }
    override fun variableId(): Int {
        return BR.item
    }
}
