/*
 * Each binding finds its layout's views once, in the constructor, and keeps them as typed fields.
 * Assigning a variable declared with variable() marks the binding dirty and asks ViewDataBinding
 * for a rebind, which calls executeBindings and so the subclass's bind. Inside bind,
 * updateLiveDataRegistration ties the current view model's LiveData to a numbered slot, and a
 * later change comes back through onFieldChange as another rebind; the count given to BaseBinding
 * must exceed every slot number used.
 */
package com.vitas.coin.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltera.cat.dto.LineDetailDTO
import com.teltera.cat.vm.BuyVM
import com.teltera.cat.vm.LineVM
import com.teltera.cat.vm.MainVM
import com.teltera.cat.vm.MeVM
import com.teltera.cat.vm.RyLineDetailVM
import com.teltera.cat.vm.TranslateVM
import com.vitas.base.view.vm.CommonUserVM
import com.vitas.coin.BR
import com.vitas.coin.R
import kotlin.properties.Delegates

/**
 * The bindings that the data-binding compiler makes from the layouts, written by hand: typed views, the
 * variables, and bind(), which sets what the layout shows from them. It runs again when a variable or
 * an observed LiveData changes.
 */
abstract class BaseBinding(root: View, liveDataCount: Int) : ViewDataBinding(null as Any?, root, liveDataCount) {
    /**
     * Starts true so the first executePendingBindings, as BaseMVVMFragment calls right after
     * inflating, runs bind before any variable is set; ViewDataBinding skips executeBindings while
     * hasPendingBindings is false.
     */
    private var dirty = true

    init {
        // Tags the root with this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root)
    }

    protected abstract fun bind()

    /**
     * Every assignment, even of the same value or of null, calls invalidateAll; several requests
     * made before the pass runs still give one pass.
     */
    protected fun <T> variable() = Delegates.observable<T?>(null) { _, _, _ -> invalidateAll() }

    override fun executeBindings() {
        dirty = false
        bind()
    }

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        // requestRebind defers the pass to a later frame, or until the lifecycle owner is started
        // if it is not yet.
        requestRebind()
    }

    /**
     * Returning true makes ViewDataBinding request a rebind; the ids are not examined, so any
     * change in a registered LiveData reruns all of bind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun setVariable(variableId: Int, value: Any?) = false
}

class ActivityMainBinding(root: View) : BaseBinding(root, 1) {
    /**
     * Kotlin checks each findViewById result against the non-null field type, so a layout lacking
     * one of these ids makes the constructor throw; the same holds for every binding here.
     */
    val tabLine: TextView = root.findViewById(R.id.tabLine)
    val tabTranslate: TextView = root.findViewById(R.id.tabTranslate)
    val tabMe: TextView = root.findViewById(R.id.tabMe)
    var vm by variable<MainVM>()

    override fun bind() {
        // Registered again on each pass, so a new vm moves the observation to its selectTab and a
        // null vm clears slot 0; a null tab then selects no view.
        updateLiveDataRegistration(0, vm?.selectTab)
        val tab = vm?.selectTab?.value
        listOf(tabLine, tabTranslate, tabMe).forEachIndexed { i, v -> v.isSelected = i == tab }
    }
}

class ActivityBuyBinding(root: View) : BaseBinding(root, 1) {
    val typeWechat: TextView = root.findViewById(R.id.typeWechat)
    val typeAli: TextView = root.findViewById(R.id.typeAli)
    val buyMonth: TextView = root.findViewById(R.id.buyMonth)
    val buyForever: TextView = root.findViewById(R.id.buyForever)
    var vm by variable<BuyVM>()

    init {
        // Listeners read vm when tapped, so taps before vm is set do nothing and a later vm
        // receives them without rebinding.
        typeWechat.setOnClickListener { vm?.clickType(0) }
        typeAli.setOnClickListener { vm?.clickType(1) }
        buyMonth.setOnClickListener { vm?.clickBuy(0) }
        buyForever.setOnClickListener { vm?.clickBuy(1) }
    }

    override fun bind() {
        updateLiveDataRegistration(0, vm?.buyType)
        typeWechat.isSelected = vm?.buyType?.value == 0
        typeAli.isSelected = vm?.buyType?.value == 1
    }
}

class DialogBuyBinding(root: View) : BaseBinding(root, 0) {
    val p: TextView = root.findViewById(R.id.p)
    val n: TextView = root.findViewById(R.id.n)
    val o: TextView = root.findViewById(R.id.o)

    override fun bind() {}
}

class DialogTagDeleteBinding(root: View) : BaseBinding(root, 0) {
    val s: TextView = root.findViewById(R.id.s)
    val q: TextView = root.findViewById(R.id.q)
    val r: TextView = root.findViewById(R.id.r)
    val p: TextView = root.findViewById(R.id.p)
    val o: FrameLayout = root.findViewById(R.id.o)
    val n: FrameLayout = root.findViewById(R.id.n)

    override fun bind() {}
}

class FgLineDetailBinding(root: View) : BaseBinding(root, 0) {
    val adBanner: FrameLayout = root.findViewById(R.id.adBanner)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    var vm by variable<RyLineDetailVM>()

    init {
        // Set once, before bind supplies the adapter, since RecyclerView lays out nothing without
        // a layout manager.
        recyclerView.layoutManager = LinearLayoutManager(root.context)
    }

    override fun bind() {
        recyclerView.adapter = vm?.adapter
    }
}

class FgTabLineBinding(root: View) : BaseBinding(root, 1) {
    val tabCat: TextView = root.findViewById(R.id.tabCat)
    val tabDog: TextView = root.findViewById(R.id.tabDog)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    var vm by variable<LineVM>()

    override fun bind() {
        updateLiveDataRegistration(0, vm?.pos)
        tabCat.isSelected = vm?.pos?.value == 0
        tabDog.isSelected = vm?.pos?.value == 1
    }
}

class FgTabNeBinding(root: View) : BaseBinding(root, 1) {
    val tvUser: TextView = root.findViewById(R.id.tvUser)
    val settingVip: TextView = root.findViewById(R.id.settingVip)
    var vm by variable<MeVM>()
    var userVM by variable<CommonUserVM>()

    init {
        // Each listener calls the mapped MeVM member on whatever vm holds at tap time; rows
        // without fields here still need their ids in the layout, since a null view makes
        // setOnClickListener throw.
        mapOf<Int, MeVM.() -> Unit>(
            R.id.tvUser to MeVM::clickLogin, R.id.settingVip to MeVM::clickVip, R.id.settingAsk to MeVM::clickAsk,
            R.id.settingEmail to MeVM::clickEmail, R.id.settingVersion to MeVM::clickVersion,
            R.id.settingPrivacy to MeVM::startPrivacy, R.id.settingAgreement to MeVM::startAgreement,
            R.id.settingLogOut to MeVM::clickLogOut, R.id.settingExit to MeVM::clickExit,
        ).forEach { (id, click) -> root.findViewById<View>(id).setOnClickListener { vm?.click() } }
    }

    override fun bind() {
        updateLiveDataRegistration(0, userVM?.userName)
        tvUser.text = userVM?.userName?.value?.let { "已登录：$it" } ?: "未登录，点击登录"
    }
}

class FgTabTranslateBinding(root: View) : BaseBinding(root, 0) {
    val o: TextView = root.findViewById(R.id.o)
    val n: TextView = root.findViewById(R.id.n)
    val p: ViewPager2 = root.findViewById(R.id.p)
    var vm by variable<LineVM>()

    override fun bind() {}
}

class FgTranslateDetailBinding(root: View) : BaseBinding(root, 2) {
    val adNative: FrameLayout = root.findViewById(R.id.adNative)
    val imgAnim: ImageView = root.findViewById(R.id.imgAnim)
    val imgSelect: ImageView = root.findViewById(R.id.imgSelect)
    val tvAnimName: TextView = root.findViewById(R.id.tvAnimName)
    val tvRecordAnim: TextView = root.findViewById(R.id.tvRecordAnim)
    val tvAnimInfo: TextView = root.findViewById(R.id.tvAnimInfo)
    val tvHumInfo: TextView = root.findViewById(R.id.tvHumInfo)
    val imgTranslateBg1: TextView = root.findViewById(R.id.imgTranslateBg1)
    val imgTranslateBg2: TextView = root.findViewById(R.id.imgTranslateBg2)
    val imgIcon: TextView = root.findViewById(R.id.imgIcon)
    val imgIcon2: TextView = root.findViewById(R.id.imgIcon2)
    var vm by variable<TranslateVM>()

    override fun bind() {
        // A change to either LiveData reruns bind and sets both texts; a null value sets null
        // text, which TextView shows as empty, as TranslateTest expects before anything is heard.
        updateLiveDataRegistration(0, vm?.animInfo)
        updateLiveDataRegistration(1, vm?.humInfo)
        tvAnimInfo.text = vm?.animInfo?.value
        tvHumInfo.text = vm?.humInfo?.value
    }
}

class ItemLineDetailBinding(root: View) : BaseBinding(root, 0) {
    val tvName = root as TextView
    var item by variable<LineDetailDTO>()

    /**
     * Accepts only BR.item and casts the value: null clears the text and another type throws
     * ClassCastException. Any other id returns false and leaves item unchanged.
     */
    override fun setVariable(variableId: Int, value: Any?) =
        (variableId == BR.item).also { if (it) item = value as LineDetailDTO? }

    override fun bind() {
        tvName.text = item?.name
    }
}
