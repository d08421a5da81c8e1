/*
 * Holds one playable line: its display name, a VIP flag, a sound resource path, and whether it is
 * a cat line.
 */
package com.teltera.cat.dto

data class LineDetailDTO(
    var name: String,
    var isVip: Boolean,
    var res: String,
    var isCat: Boolean = false,
)
