package app.store

import androidx.lifecycle.MutableLiveData
import god.dharmik.bhakti.status.data.response.Reel

/**
 * The reels a viewer had loaded when it closed, for the grid of the same category.
 */
class ReelStore {
    val reelsLiveData = MutableLiveData<ArrayList<Reel>>()
    var categoryId: String = ""
    var currentPage: Int = 1

    fun save(reels: ArrayList<Reel>, categoryId: String, page: Int) {
        this.categoryId = categoryId
        currentPage = page
        reelsLiveData.value = ArrayList(reels)
    }
}
