/*
 * Holder whose item view is the root view of the given binding.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
