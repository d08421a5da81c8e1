/*
 * Shared base of the Robolectric tests: start runs MainActivity through its whole start-up and can
 * switch tab, while tap and idle run the paused main looper so posted rebinds and fragment
 * transactions finish before a test reads the screen. The other helpers read what the app left
 * behind. After each test the sign-in and switch state is reset, since it lives in global objects.
 */
package com.teltera.cat

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlayer
import com.teltera.cat.act.MainActivity
import com.teltera.cat.utils.PlayerUtil
import com.vitas.base.ktx.rewardAdCompletes
import com.vitas.base.utils.BasicUtil
import com.vitas.base.view.vm.CommonUserVM
import com.vitas.coin.R
import com.vitas.huawei.audio.launcher.HuaweiAsrOnlineLauncher
import com.vitas.login.ktx.wechatPaid
import com.vitas.pay.alibaba.ktx.alipayPaid
import com.vitas.utils.Utils
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the app as the system does, taps as its user and reads what is shown or heard. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var main: ActivityController<MainActivity>
    val act get() = main.get()

    fun start(tab: Int = 1) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Tab 1 already shows at start, so only another index taps its tab; the id list follows
        // tab order 0 to 2.
        if (tab != 1) tap(act.findViewById(listOf(R.id.tabLine, R.id.tabTranslate, R.id.tabMe)[tab]))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * ViewPager2's first child is its inner RecyclerView, whose holder at currentItem is the page
     * shown now; !! fails if that page is not laid out.
     */
    fun <T : View> page(pager: Int, id: Int): T = act.findViewById<ViewPager2>(pager).run {
        (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(currentItem)!!.itemView.findViewById(id)
    }

    /**
     * PlayerUtil's player is private, so it is read by reflection from the object instance.
     */
    fun player() = PlayerUtil::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }
        .get(PlayerUtil) as ExoPlayer

    fun played() = player().currentMediaItem?.localConfiguration?.uri.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    fun started() = shadowOf(Utils.app).nextStartedActivity

    @After
    fun logOutAndSwitchOff() {
        CommonUserVM.userName.value = null
        BasicUtil.pure = false
        BasicUtil.freeWithGood = false
        BasicUtil.enableVipStar = false
        rewardAdCompletes = false
        wechatPaid = false
        alipayPaid = false
        HuaweiAsrOnlineLauncher.heard = ""
    }
}
