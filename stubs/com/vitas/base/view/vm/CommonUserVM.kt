// Stand-in for the outside library's sign-in state: logged out (null) until a test's own call sets a
// user name; logout really logs out.
package com.vitas.base.view.vm

import androidx.lifecycle.MutableLiveData

object CommonUserVM {
    val userName = MutableLiveData<String?>(null)
}
