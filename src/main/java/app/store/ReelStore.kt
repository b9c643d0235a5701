package app.store

import god.dharmik.bhakti.status.data.response.Reel

/**
 * The reels a viewer had loaded when it closed, for the grid of the same category.
 */
class ReelStore : ViewerStore<Reel>() {
    val reelsLiveData get() = liveData
}
