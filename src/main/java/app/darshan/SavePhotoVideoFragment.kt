/*
 * Shows two sections, photos and videos, filled either from the user's favorites on the server or
 * from media files saved in a local DailyDarshan download folder, depending on the ContainType
 * passed in the arguments. onCreate reads that type, onCreateView builds two two-column grids and
 * their "see all" buttons, and onResume reloads the data on every resume. Favorites come from two
 * network callbacks, and local files come from one background coroutine that scans the folder and
 * makes video thumbnails. Each path keeps the full list in photoList or videoList, gives at most
 * four items to the adapter, sets the section titles and then calls updateEmptyState.
 */
package app.darshan

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import databinding.SavePhotoVideoBinding
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import god.dharmik.bhakti.status.data.response.DarshanVideoModel
import god.dharmik.bhakti.status.data.response.Reel
import god.dharmik.bhakti.status.view.activity.SeeAllPhotoVideoActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import radhekrishnastatus.krishna.video.status.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.prefs.Prefs

class SavePhotoVideoFragment : Fragment() {
    private lateinit var photoAdapter: MediaAdapter
    private lateinit var videoAdapter: MediaAdapter
    private lateinit var binding: SavePhotoVideoBinding
    /**
     * Set only from the arguments built by newInstance; if the fragment is created without
     * arguments, the first read in onCreateView throws because the lateinit was never assigned.
     */
    private lateinit var containType: ContainType
    /**
     * Full result lists, while the adapters only get the first four items; updateEmptyState and
     * the see-all counts depend on these, not on what the grids show.
     */
    private var photoList: ArrayList<DarshanPhotoModel.Datum> = arrayListOf()
    private var videoList: ArrayList<Reel> = arrayListOf()
    // The Download folder DownloadTask writes under.
    private val downloadDirectory: File =
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
    /**
     * Resolves to Download/DailyDarshan on external storage; loadLocalPhotos and loadLocalVideos
     * list only its direct children.
     */
    val dailyDarshanDirectory: File = File(downloadDirectory, "/DailyDarshan/")
    /**
     * Lives inside the scanned folder, but as a directory it fails the isFile check in the accept
     * filters, so generated thumbnails are never listed as photos.
     */
    private val thumbnailDirectory: File = File(dailyDarshanDirectory, ".Thumbnail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The stored value must be a ContainType, or this cast throws ClassCastException.
            containType = it.getSerializable(ARG_CATEGORY) as ContainType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavePhotoVideoBinding.inflate(requireActivity().layoutInflater)

        // Set up RecyclerView
        binding.rvReels.layoutManager = GridLayoutManager(requireContext(), 2)
        // Only FAVORITE selects the favorite adapter types; every other value, including the
        // download type, falls to the download variants.
        photoAdapter = if (containType == ContainType.FAVORITE)
            MediaAdapter(ContainType.FAVORITE_PHOTO) else MediaAdapter(ContainType.DOWNLOAD_PHOTO)
        binding.rvReels.adapter = photoAdapter
        binding.rvVideoReels.layoutManager = GridLayoutManager(requireContext(), 2)
        videoAdapter = if (containType == ContainType.FAVORITE)
            MediaAdapter(ContainType.FAVORITE_VIDEO) else MediaAdapter(ContainType.DOWNLOAD_VIDEO)
        binding.rvVideoReels.adapter = videoAdapter

        binding.photoSeeAll.setOnClickListener { openAllPhotos(it) }
        binding.videoSeeAll.setOnClickListener { openAllVideos(it) }

        return binding.root
    }

    private fun openAllPhotos(view: View) {
        val intent = Intent(requireActivity(), SeeAllPhotoVideoActivity::class.java)
        // Sends the photo-specific type, chosen the same way as photoAdapter's, so the opened
        // screen lists the same kind of items as this section.
        intent.putExtra("containType", if (containType == ContainType.FAVORITE) ContainType.FAVORITE_PHOTO else ContainType.DOWNLOAD_PHOTO)
        requireActivity().startActivity(intent)
    }

    private fun openAllVideos(view: View) {
        val intent = Intent(requireActivity(), SeeAllPhotoVideoActivity::class.java)
        intent.putExtra("containType", if (containType == ContainType.FAVORITE) ContainType.FAVORITE_VIDEO else ContainType.DOWNLOAD_VIDEO)
        requireActivity().startActivity(intent)
    }


    /**
     * Grabs the sync frame closest to time zero and writes it as a quality-100 JPEG, for example
     * darshan.mp4 becomes .Thumbnail/thumbnail_darshan.jpg, overwriting any earlier file. It
     * returns the absolute path, or an empty string if any step throws. If no frame is returned,
     * the empty file is still created and its path returned.
     */
    private fun createVideoThumbnail(videoFile: File): String {
        val retriever = MediaMetadataRetriever()
        var thumbnailPath = ""
        if (!thumbnailDirectory.exists())
            // mkdir creates only the last folder level; callers reach here only after checking
            // that DailyDarshan exists.
            thumbnailDirectory.mkdir()

        try {
            retriever.setDataSource(videoFile.absolutePath)

            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            val thumbnailFile = File(thumbnailDirectory, "thumbnail_${videoFile.nameWithoutExtension}.jpg")
            val out = FileOutputStream(thumbnailFile)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            thumbnailPath = thumbnailFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Releases the retriever on both success and failure so its native resources are
            // freed.
            retriever.release()
        }
        return thumbnailPath
    }


    /**
     * Runs on the IO dispatcher from onResume. It builds one placeholder Datum per image file,
     * with only contentUrl set to the file's absolute path and the other fields zero, empty or an
     * empty list.
     */
    private fun loadLocalPhotos() {
        val tempPhotoList = arrayListOf<DarshanPhotoModel.Datum>()

        if (dailyDarshanDirectory.exists() && dailyDarshanDirectory.isDirectory) {
            val files = dailyDarshanDirectory.listFiles { file -> acceptImageFile(file) }
            files?.forEach { file ->
                tempPhotoList.add(DarshanPhotoModel.Datum().apply {
                    contentUrl = file.absolutePath
                    id = 0
                    languageId = 0
                    likeCount = 0
                    shareCount = 0
                    downloadCount = "0"
                    createdAt = ""
                    updatedAt = ""
                    type = ""
                    isLiked = 0
                    categories = listOf()
                })
            }
        }

        // Show the files in reverse order of the directory listing
        tempPhotoList.reverse()
        // Caps the grid at four items. For example, seven files are reversed and then the first
        // four are shown. With three files, the same list object is both shown and kept in full.
        val photoListToShow = if (tempPhotoList.size >= 4) {
            ArrayList(tempPhotoList.subList(0, 4))
        } else {
            tempPhotoList
        }
        // This runs on the IO dispatcher, so adapter and view updates must be posted to the main
        // thread, and only while the fragment is still attached.
        activity?.runOnUiThread {
            if (isAdded) showLocalPhotos(photoListToShow, tempPhotoList)
        }
    }

    private fun loadLocalVideos() {
        val tempVideoList = arrayListOf<Reel>()

        if (dailyDarshanDirectory.exists() && dailyDarshanDirectory.isDirectory) {
            val files = dailyDarshanDirectory.listFiles { file -> acceptVideoFile(file) }
            files?.forEach { file ->
                val thumbnailPath = createVideoThumbnail(file)

                // Positional arguments: the thumbnail path goes third and the video's absolute
                // path ninth, and the rest are zero, "0" or empty.
                tempVideoList.add(
                    Reel(
                        0,
                        0,
                        thumbnailPath,
                        0,
                        0,
                        "0", "",
                        "",
                        file.absolutePath,
                        "", 0,
                        listOf()
                    )
                )
            }
        }
        // Show the files in reverse order of the directory listing
        tempVideoList.reverse()
        val videoListToShow = if (tempVideoList.size >= 4) {
            ArrayList(tempVideoList.subList(0, 4))
        } else {
            tempVideoList
        }
        // Because this is the second call in the same coroutine, the video section and the shimmer
        // update only after the photo scan has finished.
        activity?.runOnUiThread {
            if (isAdded) showLocalVideos(videoListToShow, tempVideoList)
        }
    }

    // Displays the loaded local photos in the RecyclerView
    private fun showLocalPhotos(
        tempPhotoListToShow: ArrayList<DarshanPhotoModel.Datum>,
        tempPhotoList: ArrayList<DarshanPhotoModel.Datum>
    ) {
        // The adapter gets the capped list while photoList keeps every item, so the see-all state
        // reflects the full count.
        photoAdapter.setPhotoList(tempPhotoListToShow)
        photoList = tempPhotoList
        if (photoList.isNotEmpty()) {
            binding.tvPhotoTitle.text = requireActivity().getString(R.string.save_photos)
            binding.tvPhotoTitle.visibility = View.VISIBLE
            binding.photoSeeAll.visibility = View.VISIBLE
        } else {
            binding.tvPhotoTitle.visibility = View.GONE
            binding.photoSeeAll.visibility = View.GONE
        }
        // Before the video scan finishes, videoList still holds its previous value, so with no
        // photos the empty animation may show briefly and then hide once videos arrive.
        updateEmptyState()
    }

    private fun showLocalVideos(
        tempVideoListToShow: ArrayList<Reel>,
        tempVideoList: ArrayList<Reel>
    ) {
        // Only the video paths stop the shimmer, so it stays visible until the video result is in,
        // whatever the photo result is.
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        videoAdapter.setVideoList(tempVideoListToShow)
        videoList = tempVideoList
        if (videoList.isNotEmpty()) {
            binding.tvVideoTitle.text = requireActivity().getString(R.string.save_videos)
            binding.tvVideoTitle.visibility = View.VISIBLE
            binding.videoSeeAll.visibility = View.VISIBLE
        } else {
            binding.tvVideoTitle.visibility = View.GONE
            binding.videoSeeAll.visibility = View.GONE
        }
        updateEmptyState()
    }

    private fun acceptImageFile(file: File): Boolean {
        if (!file.isFile)
            return false
        if (isImageFile(file)) {
            return true
        }
        return false
    }

    private fun acceptVideoFile(file: File): Boolean {
        if (!file.isFile)
            return false
        if (isVideoFile(file)) {
            return true
        }
        return false
    }

    private fun fetchFavoritePhotos(userId: String) {
        // Requests page 1 only, so at most that page of favorites is ever held in photoList.
        ApiClient.getApiService().getFavoritePhotos(userId, 1)
            .enqueue(object : Callback<DarshanPhotoModel> {
                override fun onResponse(
                    call: Call<DarshanPhotoModel>,
                    response: Response<DarshanPhotoModel>
                ) {
                    // Skips all view access once the fragment is detached, because the callback
                    // can arrive after the view is gone.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        // A null body or missing nested data gives an empty list. An unsuccessful
                        // response changes nothing, not even the empty state.
                        photoList =
                            response.body()?.data?.data ?: arrayListOf()
                        // The same four-item cap as for local files, but with no reversing, so
                        // server order is kept.
                        val photoListToShow = if (photoList.size >= 4) {
                            ArrayList(photoList.subList(0, 4))
                        } else {
                            photoList
                        }
                        photoAdapter.setPhotoList(photoListToShow)
                        if (photoList.isNotEmpty()) {
                            binding.tvPhotoTitle.text =
                                requireActivity().getString(R.string.like_photos)
                            binding.tvPhotoTitle.visibility = View.VISIBLE
                            binding.photoSeeAll.visibility = View.VISIBLE
                        } else {
                            binding.tvPhotoTitle.visibility = View.GONE
                            binding.photoSeeAll.visibility = View.GONE
                        }
                        updateEmptyState()
                    }
                }

                override fun onFailure(call: Call<DarshanPhotoModel>, t: Throwable) {
                    updateEmptyState()
                }
            })
    }

    private fun fetchFavoriteVideos(userId: String) {
        ApiClient.getApiService().getFavoriteVideos(userId, 1)
            .enqueue(object : Callback<DarshanVideoModel> {
                override fun onResponse(
                    call: Call<DarshanVideoModel>,
                    response: Response<DarshanVideoModel>
                ) {
                    if (!isAdded) return
                    // The shimmer is stopped before the success check, so it also disappears on
                    // error responses.
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        videoList =
                            response.body()?.darshanVideoData?.data
                                ?: arrayListOf()
                        val videoListToShow = if (videoList.size >= 4) {
                            ArrayList(videoList.subList(0, 4))
                        } else {
                            videoList
                        }
                        videoAdapter.setVideoList(videoListToShow)
                        if (videoList.isNotEmpty()) {
                            binding.tvVideoTitle.text =
                                requireActivity().getString(R.string.like_videos)
                            binding.tvVideoTitle.visibility = View.VISIBLE
                            binding.videoSeeAll.visibility = View.VISIBLE
                        } else {
                            binding.tvVideoTitle.visibility = View.GONE
                            binding.videoSeeAll.visibility = View.GONE
                        }
                        updateEmptyState()
                    }
                }

                // On network failure, videoList keeps its previous contents, so updateEmptyState
                // judges using whatever was loaded before.
                override fun onFailure(call: Call<DarshanVideoModel>, t: Throwable) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    updateEmptyState()
                }
            })
    }

    /**
     * Matches the extension without regard to case, so PHOTO.JPG passes. A file with no extension
     * has an empty extension and is rejected.
     */
    private fun isImageFile(file: File): Boolean {
        return file.extension.equals("jpg", ignoreCase = true) ||
                file.extension.equals("png", ignoreCase = true) ||
                file.extension.equals("jpeg", ignoreCase = true)
    }

    private fun isVideoFile(file: File): Boolean {
        return file.extension.equals("mp4", ignoreCase = true) ||
                file.extension.equals("3gp", ignoreCase = true) ||
                file.extension.equals("mkv", ignoreCase = true)
    }

    /**
     * Shows the empty animation only when both full lists are empty, not when just one section is.
     */
    private fun updateEmptyState() {
        if (photoList.isEmpty() && videoList.isEmpty()) {
            binding.animationView.visibility = View.VISIBLE
        } else {
            binding.animationView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the see-all screen reloads the lists and
        // reflects any removed favorites or deleted files.
        if (containType == ContainType.FAVORITE) {
            fetchFavoritePhotos(Prefs.getUserId())
            fetchFavoriteVideos(Prefs.getUserId())
        } else {
            // The coroutine is not tied to the fragment's lifecycle; the isAdded checks inside the
            // posted UI blocks are what keep a finished scan from touching a detached view.
            GlobalScope.launch(Dispatchers.IO) {
                // Run blocking operations here
                loadLocalPhotos()
                loadLocalVideos()
            }
        }

    }

    companion object {
        const val ARG_CATEGORY = "arg_category"

        /**
         * Stores the type under ARG_CATEGORY so onCreate can read it back, including after the
         * system recreates the fragment from its saved arguments.
         */
        fun newInstance(containType: ContainType): SavePhotoVideoFragment {
            val fragment = SavePhotoVideoFragment()
            val args = Bundle()
            args.putSerializable(ARG_CATEGORY, containType)
            fragment.arguments = args
            return fragment
        }
    }
}
