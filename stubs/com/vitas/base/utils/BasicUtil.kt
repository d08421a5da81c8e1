// Stand-in for the maker's outside library (not to be had). The remote switches stay off unless a
// test's own call sets one; the library's own screens (feedback, VIP sign, privacy, agreement, e-mail)
// open as intents that the host can see.
package com.vitas.base.utils

import android.content.Intent
import android.net.Uri
import com.vitas.base.view.vm.CommonUserVM
import com.vitas.utils.Utils

object BasicUtil {
    var pure = false
    var freeWithGood = false
    var enableVipStar = false

    fun isPure() = pure

    fun isFreeWithGood() = freeWithGood

    fun isEnableVipStar() = enableVipStar

    fun isLogin() = CommonUserVM.userName.value != null

    fun logout() {
        CommonUserVM.userName.value = null
    }

    // Refreshes the user: observers of the sign-in state read it again.
    fun notifyUserInfo() {
        CommonUserVM.userName.value = CommonUserVM.userName.value
    }

    fun startFeed(content: String) = open(Intent("com.vitas.action.FEEDBACK").putExtra("content", content))

    fun sendEmail() = open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))

    fun starSign() = open(Intent("com.vitas.action.VIP_SIGN"))

    fun startPrivacy() = open(Intent("com.vitas.action.PRIVACY"))

    fun startAgreement() = open(Intent("com.vitas.action.AGREEMENT"))

    fun open(intent: Intent) = Utils.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
