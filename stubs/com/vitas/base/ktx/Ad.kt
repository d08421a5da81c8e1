// Stand-in for the outside library's ads, not rebuilt: banner and native ads show nothing; a rewarded
// ad rewards only when a test's own call set rewardAdCompletes.
package com.vitas.base.ktx

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vitas.base.utils.BasicUtil

var rewardAdCompletes = false

fun BasicUtil.adBanner(act: FragmentActivity, container: ViewGroup, adId: String) {}

fun BasicUtil.adNative(act: FragmentActivity, container: ViewGroup, adName: String) {}

fun BasicUtil.adReward(act: FragmentActivity, onReward: () -> Unit) {
    if (rewardAdCompletes) onReward()
}
