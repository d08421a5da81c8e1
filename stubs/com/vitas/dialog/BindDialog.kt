// Stand-in for the maker's outside library (not to be had): dialogs that show a data-bound layout,
// centred (bindDialog) or docked at the bottom (bottomDialog). setAction gets the binding and the dialog.
package com.vitas.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

class BindDialog(private val bottom: Boolean) {
    private var layoutId = 0
    private var radius = 0f
    private var dimAmount = 0.5f
    private var action: (ViewDataBinding, Dialog) -> Unit = { _, _ -> }

    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> setAction(action: (B, Dialog?) -> Unit) {
        this.action = { binding, dialog -> action(binding as B, dialog) }
    }

    fun show(act: FragmentActivity) {
        val dialog = Dialog(act)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(act.layoutInflater, layoutId, null, false)
        binding.root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = radius
        }
        dialog.setContentView(binding.root)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(dimAmount)
            if (bottom) {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        action(binding, dialog)
        dialog.show()
    }
}

fun bindDialog(init: BindDialog.() -> Unit) = BindDialog(false).apply(init)

fun bottomDialog(init: BindDialog.() -> Unit) = BindDialog(true).apply(init)
