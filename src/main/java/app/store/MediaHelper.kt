package app.store

import androidx.lifecycle.MutableLiveData
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel

/**
 * The photos the photo viewer had loaded when it closed, for the grid of the same category.
 */
class MediaHelper {
    val photosLiveData = MutableLiveData<ArrayList<DarshanPhotoModel.Datum>>()
    var categoryId: String = ""
    var currentPage: Int = 1

    fun save(photos: ArrayList<DarshanPhotoModel.Datum>, categoryId: String, page: Int) {
        this.categoryId = categoryId
        currentPage = page
        photosLiveData.value = ArrayList(photos)
    }
}
