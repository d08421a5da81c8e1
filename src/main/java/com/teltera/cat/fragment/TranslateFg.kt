/*
 * Hosts a pager in the binding's p view, with taps on o and n jumping to pages 0 and 1.
 * onViewCreated installs the adapter and page callback before the click listeners. Every page
 * change, from a swipe or a tap, then goes through onPageSelected, which writes the position to
 * viewModel.pos and restyles o and n.
 */
package com.teltera.cat.fragment

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2

import com.vitas.base.BaseMVVMFragment
import com.vitas.coin.R
import com.vitas.coin.databinding.FgTabTranslateBinding
import com.teltera.cat.vm.LineVM

class TranslateFg : BaseMVVMFragment<FgTabTranslateBinding, LineVM>() {

    override fun createViewModel(): LineVM {
        return LineVM()
    }

    override fun getContentViewId(): Int {
        return R.layout.fg_tab_translate
    }

    override fun doDataBind() {
        binding.vm = viewModel
    }

    override fun onViewCreated() {
        setViewPager()
        tabSelectChange()
    }

    private fun setViewPager() {
        binding.p.adapter =
            TranslateFgPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.p.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.pos.value = position
                // Position 0 gives n the solid color and o the ic_translate_select image, and any
                // other position swaps them, so o and n always show opposite styles.
                if (position == 0) {
                    binding.n.setBackgroundColor(Color.parseColor("#FF657DF7"))
                    binding.o.setBackgroundResource(R.mipmap.ic_translate_select)
                } else {
                    binding.o.setBackgroundColor(Color.parseColor("#FF657DF7"))
                    binding.n.setBackgroundResource(R.mipmap.ic_translate_select)
                }
            }
        })
    }

    private fun tabSelectChange() {
        binding.o.setOnClickListener {
            binding.p.currentItem = 0
        }
        binding.n.setOnClickListener {
            binding.p.currentItem = 1
        }
    }
}
