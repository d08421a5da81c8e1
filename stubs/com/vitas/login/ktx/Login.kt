// Stand-in for the outside library's sign-in screen and WeChat Pay, not rebuilt: the login screen opens
// as an intent that the host can see; a payment fails unless a test's own call set wechatPaid.
package com.vitas.login.ktx

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.vitas.base.utils.BasicUtil

var wechatPaid = false

fun BasicUtil.startLogInAct(logInBg: Int, isGoneClose: Boolean) =
    open(Intent("com.vitas.action.LOGIN").putExtra("logInBg", logInBg).putExtra("isGoneClose", isGoneClose))

fun BasicUtil.payWechat(context: FragmentActivity, index: Int, onSuccess: () -> Unit, onFailed: () -> Unit) =
    if (wechatPaid) onSuccess() else onFailed()
