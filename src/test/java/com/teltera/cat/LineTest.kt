/*
 * Checks the lines tab: its cat and dog tabs select LineFg's pages, each page lists twelve lines,
 * and tapping one plays its sound through PlayerUtil.
 */
package com.teltera.cat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.teltera.cat.fragment.LineFg
import com.vitas.coin.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class LineTest : AppTest() {

    /**
     * One TextView per adapter item; !! fails unless every item of the shown page is laid out.
     */
    private fun lines() = page<RecyclerView>(R.id.viewPager, R.id.recyclerView).run {
        List(adapter!!.itemCount) { findViewHolderForAdapterPosition(it)!!.itemView as TextView }
    }

    @Test
    fun tabsMoveThePagerAndFollowThePage() {
        start(0)
        val cat = act.findViewById<TextView>(R.id.tabCat)
        val dog = act.findViewById<TextView>(R.id.tabDog)
        tap(dog)
        assertEquals(1, act.supportFragmentManager.fragments.filterIsInstance<LineFg>().single().viewModel.pos.value)
        assertEquals(listOf(false, true), listOf(cat.isSelected, dog.isSelected))
        tap(cat)
        assertEquals(listOf(true, false), listOf(cat.isSelected, dog.isSelected))
    }

    @Test
    fun eachPageListsTwelveLinesAndATapPlaysIt() {
        start(0)
        assertEquals(listOf("咪咪快来", "咪咪吃饭"), lines().run { listOf(first().text, last().text) })
        lines()[2].performClick()
        // Steps the looper in 10 ms slices until the player leaves buffering, so the loaded item
        // can be read.
        while (player().playbackState == Player.STATE_BUFFERING) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        assertEquals("file:///android_asset/cat/2.mp3", played())
        val item = player().currentMediaItem
        // A second tap on the line already loaded keeps the same media item instead of loading a
        // new one.
        tap(lines()[2])
        assertSame(item, player().currentMediaItem)
        tap(act.findViewById(R.id.tabDog))
        assertEquals("汪汪吃饭", lines()[11].text)
        tap(lines()[11])
        assertEquals("file:///android_asset/dog/11.mp3", played())
    }
}
