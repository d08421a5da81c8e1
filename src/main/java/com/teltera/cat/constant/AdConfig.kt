/*
 * Groups the string keys for ad placements as compile-time constants in a companion object.
 */
package com.teltera.cat.constant

class AdConfig {
    companion object {
        const val AD_NATIVE = "ad_native"
        const val AD_BANNER = "ad_banner"
        const val AD_INSERT_TAB = "ad_insert_tab" //tab切换插屏
        const val AD_INSERT_IN_MAIN = "ad_insert_main" //MainActivity 插屏广告id
    }
}
