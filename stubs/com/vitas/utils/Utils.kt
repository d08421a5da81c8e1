// Stand-in for the maker's outside library (not to be had): the application, toasts and starting screens.
package com.vitas.utils

import android.app.Application
import android.content.Intent
import android.widget.Toast

object Utils {
    lateinit var app: Application
}

fun toast(text: String) = Toast.makeText(Utils.app, text, Toast.LENGTH_SHORT).show()

fun startAct(cls: Class<*>) = Utils.app.startActivity(Intent(Utils.app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
