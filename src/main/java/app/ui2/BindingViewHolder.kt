package app.ui2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Keeps the binding its view came from; the holder does not use T.
 */
class BindingViewHolder<T>(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
