/*
 * Shows the "me" tab. It gives MeVM a way to reach the host activity, binds the shared
 * CommonUserVM, and chooses what to pass to gone for the settingVip view.
 */
package com.teltera.cat.fragment

import com.vitas.base.BaseMVVMFragment
import com.vitas.base.utils.BasicUtil
import com.vitas.base.view.vm.CommonUserVM
import com.vitas.coin.R
import com.vitas.coin.databinding.FgTabNeBinding
import com.vitas.databinding.view.ViewBindingAdapter
import com.teltera.cat.vm.MeVM

class MeFg : BaseMVVMFragment<FgTabNeBinding, MeVM>() {

    override fun getContentViewId() = R.layout.fg_tab_ne

    override fun createViewModel() = MeVM().apply {
        // The lambda runs requireActivity only when it is called, and that call throws if the
        // fragment is detached at that moment.
        actionAct = { this@MeFg.requireActivity() }
    }

    override fun doDataBind() {
        binding!!.vm = getViewModel()
        binding!!.userVM = CommonUserVM
    }

    override fun onViewCreated() {
        // settingVip gets false only when isPure() is false and isEnableVipStar() is true. Every
        // other case passes true.
        if (BasicUtil.isPure()) {
            ViewBindingAdapter.gone(binding!!.settingVip, true)
        } else if (BasicUtil.isEnableVipStar()) {
            ViewBindingAdapter.gone(binding!!.settingVip, false)
        } else {
            ViewBindingAdapter.gone(binding!!.settingVip, true)
        }
    }

}
