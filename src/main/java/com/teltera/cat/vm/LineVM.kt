/*
 * Holds the pager's current page in pos, starting at 0, and TranslateFg updates it on each page
 * change.
 */
package com.teltera.cat.vm

import androidx.lifecycle.MutableLiveData

import com.vitas.base.BaseViewModel

class LineVM : BaseViewModel() {
    val pos = MutableLiveData(0)
}
