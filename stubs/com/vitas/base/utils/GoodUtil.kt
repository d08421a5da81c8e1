// Stand-in for the outside library's five-star helper: once added to an activity's lifecycle it opens
// the app's store page, and calls back when the user comes back from it.
package com.vitas.base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class GoodUtil(private val onBack: () -> Unit) : DefaultLifecycleObserver {
    private var left = false

    override fun onCreate(owner: LifecycleOwner) {
        val act = owner as Activity
        act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.packageName)))
    }

    override fun onStop(owner: LifecycleOwner) {
        left = true
    }

    override fun onResume(owner: LifecycleOwner) {
        if (left) {
            owner.lifecycle.removeObserver(this)
            onBack()
        }
    }
}
