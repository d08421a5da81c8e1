/*
 * Holds the selected tab index in selectTab, which starts at 1 rather than 0.
 */
package com.teltera.cat.vm

import androidx.lifecycle.MutableLiveData

import com.vitas.base.BaseViewModel

class MainVM : BaseViewModel() {

    val selectTab = MutableLiveData(1)

}
