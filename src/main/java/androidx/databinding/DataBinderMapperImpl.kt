/*
 * Turns a layout id into the hand-written binding for its inflated root, so
 * DataBindingUtil.inflate and setContentView return the matching BaseBinding subclass, or null for
 * any other layout. The remaining overrides answer nothing: layouts with several root views get no
 * binding, every tag maps to layout 0, and no variable id has a name.
 */
package androidx.databinding

import android.view.View
import com.vitas.coin.R
import com.vitas.coin.databinding.*

/**
 * Loaded by DataBindingUtil: the binding of each layout.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_main -> ActivityMainBinding(view)
            R.layout.activity_buy -> ActivityBuyBinding(view)
            R.layout.dialog_buy -> DialogBuyBinding(view)
            R.layout.dialog_tag_delete -> DialogTagDeleteBinding(view)
            R.layout.fg_line_detail -> FgLineDetailBinding(view)
            R.layout.fg_tab_line -> FgTabLineBinding(view)
            R.layout.fg_tab_ne -> FgTabNeBinding(view)
            R.layout.fg_tab_translate -> FgTabTranslateBinding(view)
            R.layout.fg_translate_detail -> FgTranslateDetailBinding(view)
            R.layout.item_line_detail -> ItemLineDetailBinding(view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(id: Int): String? = null
}

/**
 * The app's binding adapters that need an instance: it has none.
 */
interface DataBindingComponent
