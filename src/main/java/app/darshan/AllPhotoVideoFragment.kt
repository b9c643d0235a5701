/*
 * Shows one two-column grid of favorite photos or videos fetched page by page from the API, or of
 * photos or videos found in the DailyDarshan download folder, depending on the ContainType passed
 * through newInstance. onCreate restores that type from the arguments, and onCreateView logs a
 * screen-open event and starts the matching loader. A scroll listener asks for the next favorites
 * page near the end of the grid. The loaders share photos, videos, the two adapters and the paging
 * fields, and each one hides the shimmer and refreshes the empty animation when it finishes.
 */
package app.darshan

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.ui.binding.FragmentAllPhotovideoBinding
import god.dharmik.bhakti.status.data.Firebase_Event
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel.Datum
import god.dharmik.bhakti.status.data.response.DarshanVideoModel
import god.dharmik.bhakti.status.data.response.Reel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllPhotoVideoFragment : Fragment() {
    private lateinit var binding: FragmentAllPhotovideoBinding
    private lateinit var containType: ContainType
    /**
     * Set true just before a next-page request and cleared first thing in both callbacks, so the
     * scroll listener sends at most one page request at a time.
     */
    private var isLoading = false
    private var photos = arrayListOf<Datum>()
    private var videos = arrayListOf<Reel>()
    private var currentPage = 1
    /**
     * Stays -1 until a favorites response sets it, so currentPage < lastPage is false and
     * downloaded content never requests extra pages.
     */
    private var lastPage = -1
    // The Download folder DownloadTask writes under.
    private val downloadsDir =
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
    /**
     * Photos and videos are listed only from files directly inside this folder.
     */
    private val dailyDarshanDir = File(downloadsDir, "/DailyDarshan/")
    /**
     * Hidden by its leading dot; as a subfolder it fails the isFile filters, so thumbnails are
     * never listed as downloaded photos.
     */
    private val thumbnailDir = File(dailyDarshanDir, ".Thumbnail")
    private lateinit var photoAdapter: MediaAdapter
    private lateinit var videoAdapter: MediaAdapter

    /**
     * Reads both fields, so it must run after a loader has stored its list in photos or videos.
     */
    private fun updateEmptyView() {
        binding.animationView.isVisible = photos.isEmpty() && videos.isEmpty()
    }

    companion object Factory {
        const val ARG_CATEGORY = "arg_category"

        /**
         * Factory method to create an instance of AllPhotoVideoFragment with specific containType
         */
        fun newInstance(containType: ContainType): AllPhotoVideoFragment {
            val fragment = AllPhotoVideoFragment()
            val args = Bundle()
            // The type travels as a Serializable in the arguments Bundle, so a fragment the system
            // recreates gets the same type back.
            args.putSerializable(ARG_CATEGORY, containType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // containType is lateinit, so a fragment created without these arguments fails at its
            // first use in onCreateView.
            containType = it.getSerializable(ARG_CATEGORY) as ContainType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllPhotovideoBinding.inflate(requireActivity().layoutInflater)
        val view = binding.root
        // The event name is the fixed prefix followed by containType's string form.
        val currentScreen = "See All screen" + containType
        Firebase_Event(requireActivity()).screenOpenEvent(currentScreen)
        // Any type other than the three named ones falls to the else branch and is loaded as
        // downloaded videos.
        when (containType) {
            ContainType.FAVORITE_PHOTO -> {
                fetchFavoritePhotos(Prefs.getUserId(), currentPage)
            }

            ContainType.FAVORITE_VIDEO -> {
                fetchFavoriteVideos(Prefs.getUserId(), currentPage)
            }

            ContainType.DOWNLOAD_PHOTO -> {
                loadDownloadedPhotos()
            }

            else -> {
                loadDownloadedVideos()
            }
        }
        binding.reelsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Example: 6 visible children, first visible position 14 and 20 items in total
                // give 6 + 14 >= 20, so the end is reached; with currentPage 1 and lastPage 3,
                // page 2 is requested.
                if (!isLoading && visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                    // nothing is laid out, and this check excludes that case.
                    if (pastVisibleItems >= 0 && currentPage < lastPage) {
                        currentPage += 1
                        isLoading = true
                        // Downloaded lists are read in one pass, so the else branch has no page to
                        // fetch.
                        when (containType) {
                            ContainType.FAVORITE_PHOTO -> {
                                fetchFavoritePhotos(Prefs.getUserId(), currentPage)
                            }

                            ContainType.FAVORITE_VIDEO -> {
                                fetchFavoriteVideos(Prefs.getUserId(), currentPage)
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        })
        return view
    }

    /**
     * Writes a JPEG of the video's first sync frame into thumbnailDir and returns its absolute
     * path, or an empty string if reading or writing throws. Example: clip.mp4 gives
     * .Thumbnail/thumbnail_clip.jpg.
     */
    private fun createThumbnail(videoFile: File): String {
        val retriever = MediaMetadataRetriever()
        if (!thumbnailDir.exists()) {
            thumbnailDir.mkdir() // Create the directory if it doesn't exist
        }
        try {
            retriever.setDataSource(videoFile.absolutePath)
            // Time is in microseconds; OPTION_CLOSEST_SYNC takes the key frame nearest the start,
            // which decodes without stepping through other frames.
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            val thumbnailFile = File(
                thumbnailDir,
                "thumbnail_${videoFile.nameWithoutExtension}.jpg"
            )
            val outputStream = FileOutputStream(thumbnailFile)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.close()
            return thumbnailFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In finally, so the retriever is released after success and after failure alike.
            retriever.release()
        }
        return ""
    }

    /**
     * Wraps each photo file in a Datum that carries only the file path in contentUrl, with every
     * count and id zeroed and the text fields left blank.
     */
    private fun loadDownloadedPhotos() {
        val photos = arrayListOf<Datum>()
        if (dailyDarshanDir.exists() && dailyDarshanDir.isDirectory) {
            val photoFiles =
                dailyDarshanDir.listFiles { file -> file.isFile && isPhotoFile(file) } // Only photo files

            photoFiles?.forEach { file ->
                photos.add(
                    Datum().apply {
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
                        categories = emptyList()
                    }
                )
            }

            // Reverses the order listFiles returned; loadDownloadedVideos gets the same order by
            // inserting at index 0.
            photos.reverse()
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.reelsList.layoutManager = GridLayoutManager(requireContext(), 2)
            photoAdapter = MediaAdapter(ContainType.DOWNLOAD_PHOTO)
            binding.reelsList.adapter = photoAdapter
            photoAdapter.setPhotoList(photos)
            // Stored after the adapter is set, and before updateEmptyView reads it.
            this.photos = photos
        } else {
            // With no folder, photos stays empty and updateEmptyView shows the empty animation.
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }
        updateEmptyView()
    }

    /**
     * Returns the list object at once, before the coroutine fills it; the grid is built later
     * through updateVideoList on the UI thread.
     */
    private fun loadDownloadedVideos(): List<Reel> {
        val videos = arrayListOf<Reel>()
        if (dailyDarshanDir.exists() && dailyDarshanDir.isDirectory) {
            val videoFiles =
                dailyDarshanDir.listFiles { file -> file.isFile && isVideoFile(file) }
            // Thumbnail extraction does file and decoder work, so it runs on the IO dispatcher,
            // off the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                videoFiles?.forEach { file ->
                    val thumbnailPath = createThumbnail(file)
                    withContext(Dispatchers.Default) {
                        // Inserting at index 0 puts the last file listed first.
                        videos.add(
                            0,
                            Reel(
                                0,
                                0,
                                thumbnailPath,
                                0,
                                0,
                                "0",
                                "",
                                "",
                                file.absolutePath,
                                "",
                                0,
                                emptyList()
                            )
                        )
                    }
                }
                // requireActivity throws when the fragment is detached, so isAdded is checked
                // first, and a destroyed activity gets no UI update.
                if (isAdded && !requireActivity().isDestroyed) {
                    requireActivity().runOnUiThread {
                        updateVideoList(videos)
                    }
                }
            }
        } else {
            // No folder means an empty list, which still hides the shimmer and shows the empty
            // animation.
            updateVideoList(videos)
        }
        return videos
    }

    /**
     * Touches views, so it must run on the main thread; each call replaces the layout manager and
     * adapter.
     */
    private fun updateVideoList(videos: ArrayList<Reel>) {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.reelsList.layoutManager = GridLayoutManager(requireContext(), 2)
        videoAdapter = MediaAdapter(ContainType.DOWNLOAD_VIDEO)
        binding.reelsList.adapter = videoAdapter
        videoAdapter.setVideoList(videos)
        this.videos = videos
        updateEmptyView()
    }

    /**
     * Matches by extension only and ignores case, so CLIP.MP4 counts; file contents are not
     * checked.
     */
    private fun isVideoFile(file: File): Boolean {
        return file.extension
            .equals("mp4", ignoreCase = true) || file.extension
            .equals("3gp", ignoreCase = true) || file.extension
            .equals("mkv", ignoreCase = true)
    }

    /**
     * Same extension-only, case-insensitive test as isVideoFile, for jpg, png and jpeg.
     */
    private fun isPhotoFile(file: File): Boolean {
        return file.extension
            .equals("jpg", ignoreCase = true) || file.extension
            .equals("png", ignoreCase = true) || file.extension
            .equals("jpeg", ignoreCase = true)
    }

    /**
     * Page 1 builds a fresh grid and adapter; later pages append to photoAdapter, which the page-1
     * response must already have created.
     */
    private fun fetchFavoritePhotos(userId: String, page: Int) {
        val call = ApiClient.getApiService().getFavoritePhotos(userId, page)
        call.enqueue(object : Callback<DarshanPhotoModel> {
            override fun onResponse(
                call: Call<DarshanPhotoModel>,
                response: Response<DarshanPhotoModel>
            ) {
                // Cleared before the isAdded check, so a response that arrives after detach still
                // ends the pending load.
                isLoading = false
                // requireContext throws when the fragment is detached, so the response is dropped
                // then.
                if (!isAdded) return
                if (response.isSuccessful) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    // photos holds only the page just received, not every page loaded so far.
                    photos = response.body()?.data?.data ?: arrayListOf()
                    if (page == 1) {
                        binding.reelsList.layoutManager = GridLayoutManager(requireContext(), 2)
                        photoAdapter = MediaAdapter(ContainType.FAVORITE_PHOTO)
                        binding.reelsList.adapter = photoAdapter
                        photoAdapter.setPhotoList(photos)
                    } else {
                        photoAdapter.addPhotos(photos)
                    }
                    // The reported last page bounds the scroll listener's further requests.
                    lastPage = response.body()?.data?.lastPage!!
                    updateEmptyView()
                }
            }

            // The empty animation appears only if neither list holds anything yet.
            override fun onFailure(call: Call<DarshanPhotoModel>, t: Throwable) {
                isLoading = false
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                updateEmptyView()
            }
        })
    }

    /**
     * Same paging flow as fetchFavoritePhotos, except that the shimmer is also hidden when the
     * response is unsuccessful.
     */
    private fun fetchFavoriteVideos(userId: String, page: Int) {
        val call = ApiClient.getApiService().getFavoriteVideos(userId, page)
        call.enqueue(object : Callback<DarshanVideoModel> {
            override fun onResponse(
                call: Call<DarshanVideoModel>,
                response: Response<DarshanVideoModel>
            ) {
                isLoading = false
                if (!isAdded) return
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                if (response.isSuccessful) {
                    // videos holds only the page just received, not every page loaded so far.
                    videos = response.body()?.darshanVideoData?.data ?: arrayListOf()
                    if (page == 1) {
                        binding.reelsList.layoutManager = GridLayoutManager(requireContext(), 2)
                        videoAdapter = MediaAdapter(ContainType.FAVORITE_VIDEO)
                        binding.reelsList.adapter = videoAdapter
                        videoAdapter.setVideoList(videos)
                    } else {
                        videoAdapter.addVideos(videos)
                    }
                    // The reported last page bounds the scroll listener's further requests.
                    lastPage = response.body()?.darshanVideoData?.lastPage!!
                    updateEmptyView()
                }
            }

            override fun onFailure(call: Call<DarshanVideoModel>, t: Throwable) {
                // Cleared so a later scroll can retry the failed page's successor; currentPage was
                // already advanced before this request.
                isLoading = false
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                updateEmptyView()
            }
        })
    }
}
