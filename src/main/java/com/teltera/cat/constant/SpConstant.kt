package com.teltera.cat.constant

class SpConstant {
    companion object {
        private const val PLEX = "sp_constant"

        /**
         * Resolves to "sp_constant.KEY_FREE_SIZE"; renaming PLEX loses values saved under the old
         * key.
         */
        const val KEY_FREE_SIZE = "$PLEX.KEY_FREE_SIZE" //总容量
    }
}
