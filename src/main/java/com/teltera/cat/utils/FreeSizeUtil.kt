/*
 * Keeps a counter stored under SpConstant.KEY_FREE_SIZE, which reads as 0 when unset. addFreeSize
 * raises it, isCanUse checks that it is above zero, and useSize lowers it by one.
 */
package com.teltera.cat.utils

import com.teltera.cat.constant.SpConstant
import com.vitas.ktx.spGetInt
import com.vitas.ktx.spPutInt

class FreeSizeUtil {
    companion object {
        private fun getCurrentFreeSize(): Int {
            return spGetInt(SpConstant.KEY_FREE_SIZE, 0)
        }

        fun addFreeSize(size: Int) {
            spPutInt(SpConstant.KEY_FREE_SIZE, getCurrentFreeSize() + size)
        }

        fun isCanUse(): Boolean {
            return getCurrentFreeSize() > 0
        }

        fun useSize() {
            val size = getCurrentFreeSize()
            // The count stops at zero: a stored 1 becomes 0, after which isCanUse returns false.
            if (size == 0) {
                return
            }
            spPutInt(SpConstant.KEY_FREE_SIZE, size - 1)
        }
    }
}
