/*
 * ItemLineDetailBinding.setVariable accepts a value only when the id passed equals item.
 */
package com.vitas.coin

/**
 * Data-binding variable ids: the list item is bound at 15.
 */
object BR {
    const val item = 15
}
