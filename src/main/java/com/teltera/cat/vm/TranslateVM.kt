/*
 * Holds a translate page's two texts as LiveData, observed by FgTranslateDetailBinding in slots 0
 * and 1.
 */
package com.teltera.cat.vm

import androidx.lifecycle.MutableLiveData

import com.vitas.base.BaseViewModel

class TranslateVM : BaseViewModel() {
    /**
     * The animal's words and the person's words shown on the page.
     */
    val animInfo = MutableLiveData<String>()
    val humInfo = MutableLiveData<String>()
}
