// Stand-in for the maker's outside library (not to be had): ints in the app's SharedPreferences.
package com.vitas.ktx

import android.content.Context
import com.vitas.utils.Utils

private fun sp() = Utils.app.getSharedPreferences("sp", Context.MODE_PRIVATE)

fun spGetInt(key: String, default: Int) = sp().getInt(key, default)

fun spPutInt(key: String, value: Int) = sp().edit().putInt(key, value).apply()
