// Stand-in for the maker's outside library (not to be had): view helpers of its binding adapters.
package com.vitas.databinding.view

import android.view.View
import com.vitas.utils.ViewAnimUtil

object ViewBindingAdapter {
    fun gone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    fun setOnClickAnim(view: View, action: () -> Unit) = ViewAnimUtil.setupAnimation(view, action)
}
