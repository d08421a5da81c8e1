/*
 * Checks the me tab: the user row follows CommonUserVM's name, logging out and deleting the
 * account ask first, the other rows start their intents, and the VIP row depends on enableVipStar
 * and pure mode.
 */
package com.teltera.cat

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.vitas.base.utils.BasicUtil
import com.vitas.base.view.vm.CommonUserVM
import com.vitas.coin.R
import org.junit.Assert.*
import org.junit.Test

class MeTest : AppTest() {

    private fun row(id: Int) = act.findViewById<TextView>(id)

    @Test
    fun theUserRowShowsTheLoginStateAndOpensTheLoginScreenWhenLoggedOut() {
        start(2)
        assertEquals("未登录，点击登录", row(R.id.tvUser).text)
        tap(row(R.id.tvUser))
        assertEquals("com.vitas.action.LOGIN", started().action)
        CommonUserVM.userName.value = "小明"
        // The rebind after a LiveData change is posted, so idle runs it before the row is read.
        idle()
        assertEquals("已登录：小明", row(R.id.tvUser).text)
        tap(row(R.id.tvUser))
        // Once logged in, the same tap starts nothing.
        assertNull(started())
    }

    @Test
    fun logOutAndDeleteAskFirstAndCancelKeepsTheLogin() {
        CommonUserVM.userName.value = "小明"
        start(2)
        tap(row(R.id.settingLogOut))
        assertEquals("退出登录", dialogView<TextView>(R.id.s).text)
        // The first answer to the dialog keeps the login and the second round logs out, so
        // deletion needs a user set again.
        tap(dialogView(R.id.n))
        assertEquals(true, BasicUtil.isLogin())
        tap(row(R.id.settingLogOut))
        tap(dialogView(R.id.o))
        assertEquals("退出成功", toast())
        assertFalse(BasicUtil.isLogin())
        CommonUserVM.userName.value = "小明"
        tap(row(R.id.settingExit))
        assertEquals("注销", dialogView<TextView>(R.id.r).text)
        tap(dialogView(R.id.o))
        assertEquals("注销成功", toast())
        assertEquals("未登录，点击登录", row(R.id.tvUser).text)
    }

    @Test
    fun theOtherRowsOpenTheirScreens() {
        start(2)
        tap(row(R.id.settingVersion))
        assertEquals("当前已是最新版本", toast())
        val rows = listOf(R.id.settingAsk, R.id.settingEmail, R.id.settingVip, R.id.settingPrivacy, R.id.settingAgreement)
        // Each action is read right after its own tap, so the list follows the row order.
        val actions = rows.map { tap(row(it)); started().action }
        assertEquals(listOf("com.vitas.action.FEEDBACK", Intent.ACTION_SENDTO, "com.vitas.action.VIP_SIGN",
            "com.vitas.action.PRIVACY", "com.vitas.action.AGREEMENT"), actions)
    }

    @Test
    fun theVipRowShowsOnlyWithVipStarOutsidePureMode() {
        start(2)
        assertEquals(View.GONE, row(R.id.settingVip).visibility)
        BasicUtil.enableVipStar = true
        // Each start builds a new MainActivity, so a switch changed in between is read when the
        // row is bound again.
        start(2)
        assertEquals(View.VISIBLE, row(R.id.settingVip).visibility)
        BasicUtil.pure = true
        start(2)
        assertEquals(View.GONE, row(R.id.settingVip).visibility)
    }
}
