package app.adapter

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<String> =
        BindingViewHolder(ItemReelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<String>, position: Int) {
        val binding = ItemReelBinding.bind(holder.itemView)
        val activity = activityOf(holder.itemView.context)
        UiUtils.loadImage(activity, binding.ivReelThumbnail, thumbnailAt(position))
        binding.root.setOnClickListener { open(activity, holder.bindingAdapterPosition) }
    }

    private fun activityOf(context: Context): FragmentActivity =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
}
