/*
 * Keeps the three tab fragments in one container and shows only the one whose index MainVM's
 * selectTab holds, while ActivityMainBinding marks the matching tab view from the same LiveData. A
 * tab tap sets that value and plays the tab sound. Fragments are added once on a fresh start;
 * after recreation the ones the FragmentManager restored are reused.
 */
package com.teltera.cat.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.vitas.coin.R
import com.vitas.coin.databinding.ActivityMainBinding
import com.teltera.cat.fragment.LineFg
import com.teltera.cat.fragment.MeFg
import com.teltera.cat.fragment.TranslateFg
import com.teltera.cat.utils.PlayerUtil
import com.teltera.cat.vm.MainVM

/**
 * Three tabs: 0 lines, 1 translate (shown first), 2 me.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Restored fragments come back in their add order, so index i still means tab i and show/hide
     * acts on the fragments that are actually attached.
     */
    private val tabs by lazy { supportFragmentManager.fragments.ifEmpty { listOf(LineFg(), TranslateFg(), MeFg()) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = MainVM()
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.vm = vm
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            tabs.forEach { add(R.id.container, it) }
        }.commitNow()
        vm.selectTab.observe(this) { tab ->
            supportFragmentManager.beginTransaction().apply {
                tabs.forEachIndexed { i, fg -> if (i == tab) show(fg) else hide(fg) }
            }.commit()
        }
        listOf(binding.tabLine, binding.tabTranslate, binding.tabMe).forEachIndexed { i, tab ->
            tab.setOnClickListener {
                vm.selectTab.value = i
                PlayerUtil.playTabSelect()
            }
        }
    }
}
