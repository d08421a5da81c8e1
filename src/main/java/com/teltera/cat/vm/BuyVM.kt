/*
 * Drives a purchase screen. clickType stores the chosen payment method in buyType. clickBuy either
 * sends a user who is not logged in to the login screen or starts payAlibaba or payWechat for the
 * price index. actionAct and back are lateinit and must be assigned before clickBuy runs.
 */
package com.teltera.cat.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vitas.base.BaseViewModel
import com.vitas.base.utils.BasicUtil
import com.vitas.coin.R
import com.vitas.login.ktx.payWechat
import com.vitas.login.ktx.startLogInAct
import com.vitas.pay.alibaba.ktx.payAlibaba
import com.vitas.utils.toast

import kotlinx.coroutines.launch

class BuyVM : BaseViewModel() {

    val buyType = MutableLiveData<Int>(0)
    lateinit var actionAct: (() -> FragmentActivity)
    lateinit var back: () -> Unit

    fun clickBuy(priceId: Int) {
        if (!BasicUtil.isLogin()) {
            BasicUtil.startLogInAct(
                logInBg = R.mipmap.ic_main_bg,
                isGoneClose = true
            )
            return
        }
        // Any buyType other than 0, including null, goes to payAlibaba, while 0, the initial
        // value, goes to payWechat.
        if (buyType.value != 0) {
            BasicUtil.payAlibaba(
                context = actionAct(),
                index = priceId,
                onSuccess = {
                    paySuccess()
                },
                onFailed = {
                    toast("支付失败")
                }
            )
        } else {
            BasicUtil.payWechat(
                context = actionAct(),
                index = priceId,
                onSuccess = {
                    paySuccess()
                },
                onFailed = {
                    toast("支付失败")
                }
            )
        }
    }

    fun clickType(type: Int) {
        buyType.value = type
    }

    private fun paySuccess() {
        toast("支付成功")
        // back runs only after notifyUserInfo returns inside this coroutine, and viewModelScope
        // cancels the coroutine when the view model is cleared.
        viewModelScope.launch {
            BasicUtil.notifyUserInfo()
            back.invoke()
        }
    }
}
