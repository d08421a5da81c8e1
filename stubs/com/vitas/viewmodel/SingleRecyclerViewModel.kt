// Stand-in for the maker's outside library (not to be had): a list of one item layout and its adapter.
// Each item is bound at variableId(); a tap calls itemClick. diffItemHolder and diffContentHolder answer
// true when the two items differ.
package com.vitas.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vitas.base.BaseViewModel

abstract class SingleRecyclerViewModel<T : Any> : BaseViewModel() {

    private var items: List<T> = emptyList()

    abstract fun diffItemHolder(oldItem: T, newItem: T): Boolean

    abstract fun diffContentHolder(oldItem: T, newItem: T): Boolean

    open fun itemClick(pos: Int, item: T) {}

    abstract fun layoutId(): Int

    abstract fun variableId(): Int

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val holder = Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId(), parent, false))
            holder.itemView.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) itemClick(pos, items[pos])
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setVariable(variableId(), items[position])
            holder.binding.executePendingBindings()
        }
    }

    fun diffUpdateData(list: List<T>) {
        val old = items
        items = list.toList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(o: Int, n: Int) = !diffItemHolder(old[o], items[n])
            override fun areContentsTheSame(o: Int, n: Int) = !diffContentHolder(old[o], items[n])
        }).dispatchUpdatesTo(adapter)
    }
}
