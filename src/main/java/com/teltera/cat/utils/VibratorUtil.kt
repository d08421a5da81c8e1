/*
 * Gives a 10 ms buzz through the system Vibrator, which is fetched once. Devices without a
 * vibrator are skipped, and cancel() first stops any buzz still running.
 */
package com.teltera.cat.utils

import android.content.Context
import android.os.Vibrator

import com.vitas.utils.Utils

object VibratorUtil {

    private val mVibrator: Vibrator =
        Utils.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate() {
        mVibrator.also {
            if (!it.hasVibrator()) {
                return
            }
            it.cancel()
            it.vibrate(10L)
        }
    }
}
