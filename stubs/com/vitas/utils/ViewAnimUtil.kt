// Stand-in for the maker's outside library (not to be had): a click that briefly shrinks the view.
package com.vitas.utils

import android.view.View

object ViewAnimUtil {
    fun setupAnimation(view: View, action: () -> Unit) {
        view.setOnClickListener {
            view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80)
                .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(80) }
            action()
        }
    }
}
