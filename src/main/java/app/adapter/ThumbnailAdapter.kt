/*
 * Base for grids of thumbnail tiles. Subclasses hold the item lists and answer thumbnailAt and
 * open, while this class inflates item_reel rows, loads each thumbnail and routes taps. The
 * replace and append helpers edit a subclass's list and send the matching RecyclerView
 * notification, so the count and rows stay in step.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiUtils
import app.ui.binding.ItemReelBinding
import app.ui2.BindingViewHolder

/**
 * A grid of thumbnails (item_reel); a tap opens the item at its position.
 */
abstract class ThumbnailAdapter : RecyclerView.Adapter<BindingViewHolder<String>>() {

    abstract fun thumbnailAt(position: Int): String?

    abstract fun open(activity: FragmentActivity, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    protected fun <T> replace(list: ArrayList<T>, items: List<T>) {
        // Copies first, so replacing a list with itself does not empty it before it is read.
        val copy = ArrayList(items)
        list.clear()
        list.addAll(copy)
        notifyDataSetChanged()
    }

    protected fun <T> append(list: ArrayList<T>, items: List<T>) {
        list.addAll(items)
        // Notifies only the new tail. With 10 items and 5 appended, the inserted range starts at
        // 15 - 5 = 10 with count 5.
        notifyItemRangeInserted(list.size - items.size, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<String> =
        BindingViewHolder(ItemReelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<String>, position: Int) {
        val binding = ItemReelBinding.bind(holder.itemView)
        val activity = activityOf(holder.itemView.context)
        UiUtils.loadImage(activity, binding.ivReelThumbnail, thumbnailAt(position))
        // Reads bindingAdapterPosition at tap time, not the bound position, so a row shifted by
        // later inserts opens its current item.
        binding.root.setOnClickListener { open(activity, holder.bindingAdapterPosition) }
    }

    /**
     * Walks the ContextWrapper chain to the first FragmentActivity; first() throws if there is
     * none.
     */
    private fun activityOf(context: Context): FragmentActivity =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
}
