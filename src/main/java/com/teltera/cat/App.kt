/*
 * Stores the running Application in Utils.app, where tests and BasicUtil start activities and read
 * preferences.
 */
package com.teltera.cat

import android.app.Application
import com.vitas.utils.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.app = this
    }
}
