/*
 * Base RecyclerView adapter over a fixed list given at construction. Each new holder inflates a
 * fresh binding through inflateBinding and stores it in the shared binding field. When a row is
 * bound, bindItem receives the item and its position instead of the holder.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(private var items: List<T>) : RecyclerView.Adapter<BindingViewHolder<T>>() {
    protected lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB
    abstract fun bindItem(data: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = inflateBinding(layoutInflater, parent)

        return BindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type
        return position
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        // RecyclerView supplies a position from 0 up to items.size minus one.
        bindItem(items.get(position), position)
    }

    override fun getItemCount(): Int {
       return items.size
    }
}
