// Stand-in for the maker's outside library (not to be had): a view model with nothing of its own.
package com.vitas.viewmodel

import com.vitas.base.BaseViewModel

class DefaultVM : BaseViewModel()
