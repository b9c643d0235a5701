package app.store

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import god.dharmik.bhakti.status.data.response.Reel

/**
 * The reels a viewer had loaded when it closed, for the grid of the same category.
 */
class ReelStore {
    /**
     * Delivers only reels saved after the observer came: a grid made later loads its own pages
     * instead of taking an earlier viewer's reels and page.
     */
    val reelsLiveData = object : MutableLiveData<ArrayList<Reel>>() {
        override fun observe(owner: LifecycleOwner, observer: Observer<in ArrayList<Reel>>) {
            val saved = value
            super.observe(owner) { if (it !== saved) observer.onChanged(it) }
        }
    }
    var categoryId: String = ""
    var currentPage: Int = 1

    fun save(reels: ArrayList<Reel>, categoryId: String, page: Int) {
        this.categoryId = categoryId
        currentPage = page
        reelsLiveData.value = ArrayList(reels)
    }
}
