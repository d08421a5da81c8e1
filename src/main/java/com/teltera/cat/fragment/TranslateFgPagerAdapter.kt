/*
 * Feeds a ViewPager2 two fixed pages, each a TranslateDetailFg built with its position when
 * FragmentStateAdapter first needs it, the pages following the given Lifecycle.
 */
package com.teltera.cat.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page 0 is the cat, page 1 the dog.
 */
class TranslateFgPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = TranslateDetailFg(position)
}
