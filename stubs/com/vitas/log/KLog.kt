// Stand-in for the maker's outside library (not to be had): logging.
package com.vitas.log

import android.util.Log

object KLog {
    fun i(msg: String) = Log.i("KLog", msg)

    fun e(msg: String) = Log.e("KLog", msg)
}
