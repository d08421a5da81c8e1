/*
 * Backs a profile screen by routing each click to BasicUtil, except clickVersion, which only shows
 * a fixed toast. Account deletion and logout both open a TagDeleteDialog and call BasicUtil.logout
 * only in its confirm callback. They differ only in the dialog texts and the toast. actionAct must
 * be set before either dialog opens.
 */
package com.teltera.cat.vm

import androidx.fragment.app.FragmentActivity

import com.vitas.base.BaseViewModel
import com.vitas.base.utils.BasicUtil
import com.vitas.coin.R
import com.vitas.login.ktx.startLogInAct
import com.vitas.utils.toast
import com.teltera.cat.dialog.TagDeleteDialog

class MeVM : BaseViewModel() {

    lateinit var actionAct: (() -> FragmentActivity)

    fun clickAsk() {
        BasicUtil.startFeed(
            content = "#E67AA4"
        )
    }

    fun clickEmail() {
        BasicUtil.sendEmail()
    }

    fun clickExit() {
        TagDeleteDialog().show(
            actionAct(), "注销用户", "是否确认注销用户,注销后会删除您所有的用户信息,并且不可恢复！请谨慎处理！", "注销"
        ) {
            BasicUtil.logout()
            toast("注销成功")
        }
    }

    fun clickLogOut() {
        TagDeleteDialog().show(
            actionAct()
        ) {
            BasicUtil.logout()
            toast("退出成功")
        }
    }

    /**
     * Logged-in users get no action; others see the login screen with the main background and
     * isGoneClose set.
     */
    fun clickLogin() {
        if (BasicUtil.isLogin()) {
            return
        }
        BasicUtil.startLogInAct(
            logInBg = R.mipmap.ic_main_bg,
            isGoneClose = true
        )
    }

    fun clickVersion() {
        toast("当前已是最新版本")
    }

    fun clickVip() {
        BasicUtil.starSign()
    }

    fun startPrivacy() {
        BasicUtil.startPrivacy()
    }

    fun startAgreement() {
        BasicUtil.startAgreement()
    }
}
