package com.teltera.cat.constant

class SpConstant {
    companion object {
        private const val PREFIX = "sp_constant"

        /**
         * Resolves to "sp_constant.KEY_FREE_SIZE"; changing PREFIX loses values saved under the old
         * key.
         */
        const val KEY_FREE_SIZE = "$PREFIX.KEY_FREE_SIZE" //总容量
    }
}
