/*
 * A grid of saved media. It holds a photo list and a video list and shows the one containType
 * selects. Taps open ReelsViewerFragment or ReelsPlayerFragment with page and last page both 1 and
 * an empty category. For ReelsPlayerFragment, page < lastPage is then false, so it fetches no
 * further pages.
 */
package app.darshan

import androidx.fragment.app.FragmentActivity
import app.adapter.ThumbnailAdapter
import app.ui.AppHelper
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import god.dharmik.bhakti.status.data.response.Reel

/**
 * Favourite or downloaded photos (FAVORITE_PHOTO, DOWNLOAD_PHOTO) or videos (the other types).
 * Downloads carry local file paths, for which the viewers hide like, counts and report.
 */
class MediaAdapter(private val containType: ContainType) : ThumbnailAdapter() {
    private val photos = ArrayList<DarshanPhotoModel.Datum>()
    private val videos = ArrayList<Reel>()
    /**
     * Every type other than the two photo types counts as video.
     */
    private val showsPhotos get() = containType == ContainType.FAVORITE_PHOTO || containType == ContainType.DOWNLOAD_PHOTO

    fun setPhotoList(items: List<DarshanPhotoModel.Datum>) = replace(photos, items)

    fun addPhotos(items: List<DarshanPhotoModel.Datum>) = append(photos, items)

    fun setVideoList(items: List<Reel>) = replace(videos, items)

    fun addVideos(items: List<Reel>) = append(videos, items)

    override fun getItemCount() = if (showsPhotos) photos.size else videos.size

    override fun thumbnailAt(position: Int): String? =
        if (showsPhotos) photos[position].contentUrl else videos[position].thumbnail

    override fun open(activity: FragmentActivity, position: Int) {
        val viewer = if (showsPhotos) {
            // Unlike DarshanAdapter2, which always passes DarshanPhoto, the photo viewer gets this
            // adapter's own containType, so it can tell a download from a favourite.
            ReelsViewerFragment(ArrayList(photos), position, 1, 1, "", containType)
        } else {
            // A copy of the list, with homeReels false.
            ReelsPlayerFragment(ArrayList(videos), position, 1, 1, "", containType, false)
        }
        AppHelper.openViewer(activity, viewer)
    }
}
