package app.darshan

import android.annotation.SuppressLint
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
    private val showsPhotos get() = containType == ContainType.FAVORITE_PHOTO || containType == ContainType.DOWNLOAD_PHOTO

    @SuppressLint("NotifyDataSetChanged")
    fun setPhotoList(items: List<DarshanPhotoModel.Datum>) {
        photos.clear()
        photos.addAll(items)
        notifyDataSetChanged()
    }

    fun addPhotos(items: List<DarshanPhotoModel.Datum>) {
        photos.addAll(items)
        notifyItemRangeInserted(photos.size - items.size, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVideoList(items: List<Reel>) {
        videos.clear()
        videos.addAll(items)
        notifyDataSetChanged()
    }

    fun addVideos(items: List<Reel>) {
        videos.addAll(items)
        notifyItemRangeInserted(videos.size - items.size, items.size)
    }

    override fun getItemCount() = if (showsPhotos) photos.size else videos.size

    override fun thumbnailAt(position: Int): String? =
        if (showsPhotos) photos[position].contentUrl else videos[position].thumbnail

    override fun open(activity: FragmentActivity, position: Int) {
        val viewer = if (showsPhotos) {
            ReelsViewerFragment(ArrayList(photos), position, 1, 1, "", containType)
        } else {
            ReelsPlayerFragment(ArrayList(videos), position, 1, 1, "", containType, false)
        }
        AppHelper.openViewer(activity, viewer)
    }
}
