/*
 * Lists darshan categories as tiles, each a CustomTabLayoutBinding holding the category's name and
 * image. A tap starts SubCategoryActivity with the category's id and name as extras. Subclasses
 * reuse the list and binding and override onCategoryClick to change what a tap does. The activity
 * passed in is used both to load images and to start screens.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiUtils
import app.ui.binding.CustomTabLayoutBinding
import app.ui2.BindingViewHolder
import god.dharmik.bhakti.status.data.response.Category
import god.dharmik.bhakti.status.view.activity.SubCategoryActivity

/**
 * Darshan category tiles (picture and name); a tap opens the category's sub-categories.
 */
open class DarshanCategoryAdapter(protected val activity: FragmentActivity) :
    RecyclerView.Adapter<BindingViewHolder<Category>>() {
    private val categories = ArrayList<Category>()

    /**
     * Replaces the whole list and redraws every row, since no diff is computed. An empty list
     * clears the grid.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitCategories(items: List<Category>) {
        categories.clear()
        categories.addAll(items)
        notifyDataSetChanged()
    }

    protected open fun onCategoryClick(category: Category) {
        val intent = Intent(activity, SubCategoryActivity::class.java)
        intent.putExtra("categoryId", category.category_id)
        intent.putExtra("categoryName", category.name)
        activity.startActivity(intent)
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Category> =
        BindingViewHolder(CustomTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<Category>, position: Int) {
        // Re-binds the views from the row's root on each bind instead of keeping a binding in the
        // holder.
        val binding = CustomTabLayoutBinding.bind(holder.itemView)
        val category = categories[position]
        binding.tabText.text = category.name
        UiUtils.loadImage(activity, binding.tabImage, category.image)
        // The listener captures this row's category, so it is set again on every bind as rows are
        // recycled.
        binding.root.setOnClickListener { onCategoryClick(category) }
    }
}
