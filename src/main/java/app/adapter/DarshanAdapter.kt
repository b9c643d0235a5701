/*
 * Shows a category's sub-category tiles using DarshanCategoryAdapter's list and binding. A tap
 * swaps a DarshanMediaFragment into R.id.container instead of starting an activity.
 */
package app.adapter

import androidx.fragment.app.FragmentActivity
import app.darshan.DarshanMediaFragment
import god.dharmik.bhakti.status.data.response.Category
import radhekrishnastatus.krishna.video.status.R

/**
 * Sub-category tiles; a tap shows that sub-category's photos and videos in SubCategoryActivity.
 */
class DarshanAdapter(activity: FragmentActivity) : DarshanCategoryAdapter(activity) {

    fun setItems(items: List<Category>) = submitCategories(items)

    override fun onCategoryClick(category: Category) {
        // Added to the back stack, so back returns to these tiles.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, DarshanMediaFragment.newInstance(category.category_id))
            .addToBackStack(null)
            .commit()
    }
}
