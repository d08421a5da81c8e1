/*
 * Shows a bound dialog that offers either a reward or the caller's action. The listener on n
 * closes the dialog, then branches on BasicUtil.isFreeWithGood(): when true it registers a
 * GoodUtil as an observer of the activity's lifecycle, otherwise it plays a rewarded ad. The
 * listener on o closes the dialog and runs action.
 */
package com.teltera.cat.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.vitas.base.ktx.adReward
import com.vitas.base.utils.BasicUtil
import com.vitas.base.utils.GoodUtil
import com.vitas.coin.R
import com.vitas.coin.databinding.DialogBuyBinding
import com.vitas.dialog.bindDialog
import com.vitas.utils.toast
import com.teltera.cat.utils.FreeSizeUtil

class BuyDialog {

    /**
     * 购买或五星
     */
    fun showDialog(context: FragmentActivity, action: () -> Unit) {
        bindDialog {
            setLayout(R.layout.dialog_buy)
            setAction { binding: DialogBuyBinding, dialog: Dialog? ->
                if (BasicUtil.isFreeWithGood()) binding.p.setText("五星好评解锁使用")
                binding.n.setOnClickListener {
                    dialog?.dismiss()
                    if (BasicUtil.isFreeWithGood()) {
                        val goodUtil = GoodUtil { toast("领取成功") }
                        context.lifecycle.addObserver(goodUtil)
                    } else {
                        BasicUtil.adReward(context) {
                            // Credit is added only here, one unit per reward callback; the
                            // GoodUtil branch never calls FreeSizeUtil.
                            FreeSizeUtil.addFreeSize(1)
                            toast("领取成功")
                        }
                    }
                }
                binding.o.setOnClickListener {
                    dialog?.dismiss()
                    action.invoke()
                }
            }
        }.show(context)
    }
}
