/*
 * Keeps two lists, photos and reels, and shows whichever one containType selects, so each instance
 * uses only one of them. Thumbnails, rows and taps come from ThumbnailAdapter. The host feeds
 * pages in through the set, add and update calls, plus setCategoryId and setPageInfo. The category
 * and paging values are passed on to the viewer that open starts.
 */
package app.adapter

import androidx.fragment.app.FragmentActivity
import app.darshan.ReelsPlayerFragment
import app.darshan.ReelsViewerFragment
import app.ui.AppHelper
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import god.dharmik.bhakti.status.data.response.Reel

/**
 * A sub-category's photos (ContainType.Photo) or videos (any other type); a tap opens the photo
 * viewer or the reel viewer with the pages loaded so far.
 */
@Suppress("UNUSED_PARAMETER")
class DarshanAdapter2(activity: FragmentActivity, private val containType: ContainType) : ThumbnailAdapter() {
    private val photos = ArrayList<DarshanPhotoModel.Datum>()
    private val reels = ArrayList<Reel>()
    /**
     * Until setPageInfo is called, page and lastPage are both 1. With those values
     * ReelsPlayerFragment's check page < lastPage fails, so it fetches nothing more.
     */
    private var categoryId = ""
    private var lastPage = 1
    private var page = 1
    private val showsPhotos get() = containType == ContainType.Photo

    fun setPhotos(items: List<DarshanPhotoModel.Datum>) = replace(photos, items)

    fun addPhotos(items: List<DarshanPhotoModel.Datum>) = append(photos, items)

    /**
     * Same as setPhotos: the whole list is replaced, not merged.
     */
    fun updatePhotos(items: List<DarshanPhotoModel.Datum>) = setPhotos(items)

    fun setReels(items: List<Reel>) = replace(reels, items)

    fun addReels(items: List<Reel>) = append(reels, items)

    fun updateReels(items: List<Reel>) = setReels(items)

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setPageInfo(lastPage: Int, page: Int) {
        this.lastPage = lastPage
        this.page = page
    }

    override fun getItemCount() = if (showsPhotos) photos.size else reels.size

    override fun thumbnailAt(position: Int): String? =
        if (showsPhotos) photos[position].contentUrl else reels[position].thumbnail

    override fun open(activity: FragmentActivity, position: Int) {
        val viewer = if (showsPhotos) {
            // The photo viewer always gets ContainType.DarshanPhoto, whatever containType is. The
            // list is copied, so the viewer's own appends leave this adapter's list untouched.
            ReelsViewerFragment(ArrayList(photos), position, lastPage, page, categoryId, ContainType.DarshanPhoto)
        } else {
            // homeReels is false, so the player fetches later pages through getVideos rather than
            // getReels.
            ReelsPlayerFragment(ArrayList(reels), position, lastPage, page, categoryId, containType, false)
        }
        AppHelper.openViewer(activity, viewer)
    }
}
