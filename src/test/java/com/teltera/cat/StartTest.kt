package com.teltera.cat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.teltera.cat.act.MainActivity
import com.teltera.cat.fragment.LineFg
import com.teltera.cat.fragment.MeFg
import com.teltera.cat.fragment.TranslateFg
import com.teltera.cat.utils.PlayerUtil
import com.vitas.coin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun opensOnTranslateAndTapsShowEachTab() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun shown() = act.supportFragmentManager.fragments.filter { it is LineFg || it is TranslateFg || it is MeFg }
            .single { !it.isHidden }
        assertEquals(TranslateFg::class, shown()::class)
        screenshot(act, 1)
        for ((i, tab) in listOf(R.id.tabLine to LineFg::class, R.id.tabMe to MeFg::class)) {
            act.findViewById<android.view.View>(i).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(tab, shown()::class)
            screenshot(act, if (tab == LineFg::class) 0 else 2)
        }
        val player = PlayerUtil::class.java.getDeclaredField("mMyPlayer").apply { isAccessible = true }.get(PlayerUtil) as ExoPlayer
        assertEquals("file:///android_asset/music_tab.mp3", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    private fun screenshot(act: MainActivity, tab: Int) {
        val root = act.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/tab$tab.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
