package app.store

import god.dharmik.bhakti.status.data.response.DarshanPhotoModel

/**
 * The photos the photo viewer had loaded when it closed, for the grid of the same category.
 */
class MediaHelper : ViewerStore<DarshanPhotoModel.Datum>() {
    val photosLiveData get() = liveData
}
