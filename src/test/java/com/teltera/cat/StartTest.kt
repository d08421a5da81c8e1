/*
 * Opens the app and visits each tab, checking which tab fragment is visible and that the tab sound
 * plays, and saves a PNG of the whole window per tab; native graphics mode makes draw produce real
 * pixels.
 */
package com.teltera.cat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.teltera.cat.fragment.LineFg
import com.teltera.cat.fragment.MeFg
import com.teltera.cat.fragment.TranslateFg
import com.vitas.coin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Also the start command: writes a picture of each tab to target/tab0.png ... tab2.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    /**
     * single throws unless exactly one of the three tab fragments is visible, so this also checks
     * MainActivity's show/hide.
     */
    private fun shown() = act.supportFragmentManager.fragments.single {
        (it is LineFg || it is TranslateFg || it is MeFg) && !it.isHidden
    }::class

    private fun screenshot(tab: Int) {
        val root = act.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/tab$tab.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun opensOnTranslateAndEachTabTapShowsItsScreenWithTheTabSound() {
        start()
        assertEquals(TranslateFg::class, shown())
        screenshot(1)
        tap(act.findViewById(R.id.n))
        tap(act.findViewById(R.id.tabLine))
        assertEquals(LineFg::class, shown())
        assertEquals("file:///android_asset/music_tab.mp3", played())
        screenshot(0)
        tap(act.findViewById(R.id.tabMe))
        assertEquals(MeFg::class, shown())
        screenshot(2)
        // Recreation must reuse the restored fragments, giving 3, and keep the translate page
        // chosen earlier.
        main.recreate()
        assertEquals(3, act.supportFragmentManager.fragments.size)
        assertEquals("汪汪", page<TextView>(R.id.p, R.id.tvAnimName).text)
    }
}
