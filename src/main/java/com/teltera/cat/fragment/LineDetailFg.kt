/*
 * Fills a list with twelve sound-line entries and hands it to a RyLineDetailVM bound into the
 * layout, after placing a banner ad. The "position" argument picks the set: 0 builds cat entries
 * from the cat asset folder, any other value builds dog entries. Create the fragment with the Int
 * constructor, because the position getter needs that bundle.
 */
package com.teltera.cat.fragment

import android.os.Bundle
import com.vitas.base.BaseMVVMFragment
import com.vitas.base.ktx.adBanner
import com.vitas.base.utils.BasicUtil
import com.vitas.coin.R
import com.vitas.coin.databinding.FgLineDetailBinding
import com.vitas.viewmodel.DefaultVM
import com.teltera.cat.constant.AdConfig
import com.teltera.cat.dto.LineDetailDTO
import com.teltera.cat.vm.RyLineDetailVM

class LineDetailFg() : BaseMVVMFragment<FgLineDetailBinding, DefaultVM>() {

    /**
     * The value goes into the arguments bundle rather than a field, so the system can rebuild the
     * fragment through the no-argument constructor and still find it.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * The bundle is read on every access, and requireArguments throws if no arguments were ever
     * set.
     */
    val position get() = requireArguments().getInt("position")

    private val ryLineDetailVM: RyLineDetailVM by lazy { RyLineDetailVM() }

    override fun getContentViewId() = R.layout.fg_line_detail

    override fun createViewModel() = DefaultVM()

    override fun doDataBind() {
        // The layout is bound to the lazily created RyLineDetailVM, not to the DefaultVM from
        // createViewModel.
        binding!!.vm = ryLineDetailVM
    }

    override fun onViewCreated() {
        BasicUtil.adBanner(requireActivity(), binding!!.adBanner, adId = AdConfig.AD_BANNER)

        // A tip's index also names its asset file, so the third tip is paired with 2.mp3.
        val tips = arrayOf("快来", "坐下", "站立", "握手", "等等", "趴下", "躺下", "翻滚", "安静", "真棒", "睡觉", "吃饭")
        // Only 0 selects cats. Every other position, including the 1 that LineFg passes, builds
        // dog entries with isCat false.
        if (position == 0) {
            val list = mutableListOf<LineDetailDTO>()
            tips.forEachIndexed { index, s ->
                list.add(
                    LineDetailDTO(
                        "咪咪${s}", BasicUtil.isPure(), "file:///android_asset/cat/${index}.mp3", true
                    ),
                )
            }
            ryLineDetailVM.diffUpdateData(list)
        } else {
            val list = mutableListOf<LineDetailDTO>()
            tips.forEachIndexed { index, s ->
                list.add(
                    LineDetailDTO(
                        "汪汪${s}", BasicUtil.isPure(), "file:///android_asset/dog/${index}.mp3", false
                    ),
                )
            }
            ryLineDetailVM.diffUpdateData(list)
        }
    }

}
