/*
 * Hosts a two-page ViewPager2 of LineDetailFg pages and two tab views that jump to those pages.
 * Every page change, whether from a swipe or a tab click, is written to LineVM.pos so the bound
 * layout can follow the current page. The adapter uses childFragmentManager and the view
 * lifecycle, so the pages belong to this fragment's view.
 */
package com.teltera.cat.fragment

import androidx.fragment.app.Fragment
import com.vitas.base.BaseMVVMFragment
import com.vitas.coin.R
import com.vitas.coin.databinding.FgTabLineBinding
import com.teltera.cat.vm.LineVM
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class LineFg : BaseMVVMFragment<FgTabLineBinding, LineVM>() {

    override fun getContentViewId() = R.layout.fg_tab_line

    override fun createViewModel() = LineVM()

    override fun doDataBind() {
        binding!!.vm = getViewModel()
    }

    override fun onViewCreated() {
        setViewPager()
        tabSelectChange()
    }


    private fun setViewPager() {
        binding!!.viewPager.run {
            // Page 0 shows cat lines, page 1 dog lines
            adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount() = 2

                // The adapter position becomes LineDetailFg's argument, so page 0 builds cat
                // entries and page 1 builds dog entries.
                override fun createFragment(position: Int): Fragment = LineDetailFg(position)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // This also fires after the tab clicks below call setCurrentItem, which keeps
                    // pos in sync on both paths.
                    getViewModel().pos.value = position
                }
            })
        }
    }

    private fun tabSelectChange() {

        binding!!.tabCat.setOnClickListener {
            binding!!.viewPager.setCurrentItem(0)
        }
        binding!!.tabDog.setOnClickListener {
            binding!!.viewPager.setCurrentItem(1)
        }
    }


}
