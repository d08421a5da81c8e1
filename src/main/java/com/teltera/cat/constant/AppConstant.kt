/*
 * Keeps the shared-preferences file name, third-party SDK keys and ad slot IDs (splash, insert,
 * native, banner, reward) as compile-time constants that are read through the companion without an
 * instance.
 */
package com.teltera.cat.constant

class AppConstant {
    companion object {
        const val DEFAULT_SP_NAME = "sp"
        const val KEY_HUAWEI = "YOUR_HUAWEI_KEY"
        const val ID_WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        const val ID_WECHAT_SECRET = "YOUR_WECHAT_SECRET"
        const val ID_UMENG = "YOUR_UMENG_APP_KEY"

        const val AD_SPLASH = "YOUR_AD_SPLASH_ID"
        const val AD_INSERT = "YOUR_AD_INSERT_ID"
        const val AD_NATIVE = "YOUR_AD_NATIVE_ID"
        const val AD_BANNER = "YOUR_AD_BANNER_ID"
        const val AD_REWARD = "YOUR_AD_REWARD_ID"
        const val AD_TOP_ON = "YOUR_TOP_ON_APP_ID"
    }
}
