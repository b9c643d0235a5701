package app.adapter

import androidx.fragment.app.FragmentActivity
import app.darshan.ReelsPlayerFragment
import app.store.ReelStoreProvider
import app.ui.AppHelper
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.Reel

/**
 * Home's grid of reels; a tile opens the reel viewer there, with the pages loaded so far.
 */
@Suppress("UNUSED_PARAMETER")
class ReelsAdapter(activity: FragmentActivity) : ThumbnailAdapter() {
    private val reels = ArrayList<Reel>()
    private var categoryId = ""
    private var lastPage = 1
    private var page = 1

    fun replaceReels(items: List<Reel>) = replace(reels, items)

    fun appendReels(items: List<Reel>) = append(reels, items)

    /**
     * Takes the reels a viewer handed back through the store, with the page it reached.
     */
    fun submitReels(items: List<Reel>) {
        page = ReelStoreProvider.instance.get().currentPage
        replaceReels(items)
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setPaging(lastPage: Int, page: Int) {
        this.lastPage = lastPage
        this.page = page
    }

    override fun getItemCount() = reels.size

    override fun thumbnailAt(position: Int): String = reels[position].thumbnail

    override fun open(activity: FragmentActivity, position: Int) {
        AppHelper.openViewer(activity, ReelsPlayerFragment(ArrayList(reels), position, lastPage, page, categoryId, ContainType.Reels, true))
    }
}
