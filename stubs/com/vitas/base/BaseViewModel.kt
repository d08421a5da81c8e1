// Stand-in for the maker's outside library (not to be had): the base of every view model.
package com.vitas.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
