// Stand-in for Alipay, not rebuilt: a payment fails unless a test's own call set alipayPaid.
package com.vitas.pay.alibaba.ktx

import androidx.fragment.app.FragmentActivity
import com.vitas.base.utils.BasicUtil

var alipayPaid = false

fun BasicUtil.payAlibaba(context: FragmentActivity, index: Int, onSuccess: () -> Unit, onFailed: () -> Unit) =
    if (alipayPaid) onSuccess() else onFailed()
