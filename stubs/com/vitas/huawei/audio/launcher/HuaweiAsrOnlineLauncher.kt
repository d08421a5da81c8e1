// Stand-in for Huawei's online speech recogniser, not rebuilt: a recording hears only what a test's own
// call put in `heard` (once), else nothing (an empty text).
package com.vitas.huawei.audio.launcher

import androidx.fragment.app.Fragment
import com.vitas.huawei.audio.request.AsrInput

class HuaweiAsrOnlineLauncher(isAnim: Boolean, fragment: Fragment) {

    fun launch(input: AsrInput, onResult: (String) -> Unit) {
        val text = heard
        heard = ""
        onResult(text)
    }

    companion object {
        var heard = ""
    }
}
