/*
 * Shows a bottom dialog with a corner radius of 40 and a dim of 0.7, filling q, s, r and p from
 * desc, title, sure and cancel. Both n and o are wired through ViewAnimUtil.setupAnimation, and
 * each handler dismisses the dialog before calling actionCancel or action.
 */
package com.teltera.cat.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.vitas.coin.R
import com.vitas.coin.databinding.DialogTagDeleteBinding
import com.vitas.dialog.bottomDialog
import com.vitas.utils.ViewAnimUtil

class TagDeleteDialog {

    fun show(
        act: FragmentActivity,
        title: String = "退出登录",
        desc: String = "是否确认退出登录？退出后重新登录,依然保留您的权益",
        sure: String = "退出",
        cancel: String = "取消",
        actionCancel: (() -> Unit)? = null,
        action: () -> Unit
    ) {
        bottomDialog {
            setRadius(40f)
            setDimAmount(0.7f)
            setLayout(R.layout.dialog_tag_delete)
            setAction { tagBinding: DialogTagDeleteBinding, dialog: Dialog? ->
                tagBinding.q.text = desc
                tagBinding.s.text = title
                tagBinding.r.text = sure
                tagBinding.p.text = cancel
                ViewAnimUtil.setupAnimation(tagBinding.n) {
                    dialog?.dismiss()
                    // actionCancel defaults to null, and the safe call skips it, so with no
                    // callback this handler only closes the dialog.
                    actionCancel?.invoke()
                }
                ViewAnimUtil.setupAnimation(tagBinding.o) {
                    dialog?.dismiss()
                    action.invoke()
                }
            }
        }.show(act)
    }
}
