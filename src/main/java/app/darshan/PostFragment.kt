/*
 * Shows one darshan photo post with like, share, download and report controls, and sends the
 * matching requests. onViewCreated binds the item_post views, fills the counts and the image, and
 * wires the click listeners. Download and most shares first pass through a rewarded ad from
 * AdManager. Like, unlike and share requests go out through ApiClient and come back to
 * LikeShareCallback, which writes to this fragment's photoModel, likeButton and count views. Local
 * copies are located by AppHelper.getFile from the post id and URL suffix, and DownloadTask
 * fetches any that are missing, given a mode string such as "all" or "downloadVideo".
 */
package app.darshan

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import app.api.ApiClient
import god.dharmik.bhakti.status.data.request.LikeShareDownloadRequestBody
import god.dharmik.bhakti.status.data.request.UnLikeRequestBody
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import java.io.File
import app.prefs.Prefs
import com.google.android.exoplayer2.Player
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.AppHelper
import app.ui.DownloadTask
import radhekrishnastatus.krishna.video.status.R
import app.ui2.ReportDialog
import app.ads.AdManager

/**
 * onViewCreated and the handlers read photoModel with !!, so it is expected to be set. containType
 * decides whether contentUrl is a local file path (DOWNLOAD_PHOTO) or a remote URL.
 */
class PostFragment(
    internal var photoModel: DarshanPhotoModel.Datum?,
    private var containType: ContainType = ContainType.DarshanPhoto
) : Fragment(), Player.Listener {

    /**
     * LikeShareCallback compares its action against these same fields, and sendLikeShareRequest
     * accepts only the first three.
     */
    internal val likeAction = 0
    internal val unlikeAction = 1
    internal val shareAction = 2
    private val downloadAction = 3

    private lateinit var postImage: ImageView
    private lateinit var whatsappShareButton: ImageView
    private lateinit var anyShareButton: ImageView
    private lateinit var downloadButton: ImageView
    private lateinit var facebookShareButton: ImageView
    /**
     * Internal visibility lets LikeShareCallback swap this icon and rewrite the two count texts
     * below after a successful request.
     */
    internal lateinit var likeButton: ImageView
    private lateinit var reportButton: ImageView
    private lateinit var volumeButton: ImageButton
    internal lateinit var likeCountText: TextView
    internal lateinit var shareCountText: TextView
    private lateinit var optionsLayout: LinearLayout

    companion object{
        /**
         * Passes its arguments through to the constructor, with the parameter order swapped.
         */
        fun create(containType: ContainType, photoModel: DarshanPhotoModel.Datum?): PostFragment
        { return  PostFragment(photoModel, containType) }
    }


    // --- Click Handlers ---
    fun onFacebookShareClick(view: View) {
        // Name suffix is everything from the last '.' in the URL onward, as DownloadTask names the
        // file, e.g. "clip.mp4" gives ".mp4". A URL with no '.' makes lastIndexOf return -1 and
        // substring throw.
        val contentUrl = photoModel!!.contentUrl
        val suffix = contentUrl!!.substring(contentUrl.lastIndexOf("."))
        // For DOWNLOAD_PHOTO, contentUrl is already the local file.
        val file = if (containType == ContainType.DOWNLOAD_PHOTO) File(contentUrl) else AppHelper.getFile(photoModel!!.id.toString(), suffix)
        if (file.isFile) {
            AppHelper.shareFile(context, "facebookVideo", "", file)
        } else {
            DownloadTask(context).execute(contentUrl, photoModel!!.id.toString(), "", "facebookVideo")
        }
    }

    fun onShareAnyClick(view: View) {
        // adLoadFailed is checked before rewardEarned. When both are true, the
        // interstitial runs first and sharing waits for its callback.
        AdManager.getInstance(activity).showRewardDialog { rewardEarned, adLoadFailed ->
            if (adLoadFailed) {
                AdManager.getInstance(activity).showInterstitial {
                    shareAfterReward()
                }
            } else if (rewardEarned) {
                shareMedia()
            } else {
                // Reached when the ad loaded but no reward was earned; nothing is shared.
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.pleaseComaplteShareReward),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun shareAfterReward() {
        shareMedia()
    }

    /**
     * Same gate as onShareAnyClick: a failed ad load falls back to an interstitial and then
     * downloads; otherwise the download happens only when the reward was earned.
     */
    fun onDownloadClick(view: View) {
        AdManager.getInstance(activity).showRewardDialog { rewardEarned, adLoadFailed ->
            if (adLoadFailed) {
                AdManager.getInstance(activity).showInterstitial {
                    downloadAfterReward()
                }
            } else {
                if(rewardEarned)
                {
                    downloadPhoto()
                }
                else
                {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.pleaseComaplteReward),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun downloadAfterReward() {
        downloadPhoto()
    }

    fun onLikeClick(view: View) {
        // Any isLiked value other than 1 sends a like. The flag flips only when LikeShareCallback
        // sees a successful reply, so taps made before that reply arrives repeat the same action.
        val action = if (photoModel!!.isLiked != 1) likeAction else unlikeAction
        val userId = Prefs.getUserId()
        sendLikeShareRequest(action, userId, photoModel!!.id.toString())
    }

    fun onReportClick(view: View) {
        // A lateinit local lets the listener refer to the dialog it is passed into; the variable
        // is assigned before show(), so it is set by the time a submit can run.
        lateinit var reportDialog: ReportDialog
        reportDialog = ReportDialog(requireActivity(), object : ReportDialog.OnReportSubmitListener {
            override fun onReportSubmit(reportText: String, userDetails: String) {
                // Reason and details are joined into one string, e.g. "Spam" and "bad link" give
                // "Spam : bad link".
                reportDialog.submitReport(
                    Prefs.getUserId(),
                    photoModel!!.id.toString(),
                    "$reportText : $userDetails"
                )
            }
        })
        reportDialog.show()
    }

    fun onWhatsappShareClick(view: View) {
        AdManager.getInstance(activity).showRewardDialog { rewardEarned, adLoadFailed ->
            if (adLoadFailed) {
                AdManager.getInstance(activity).showInterstitial {
                    shareWhatsappAfterReward()
                }
            } else {
                if(rewardEarned)
                {
                    shareToWhatsapp()
                }
                else
                {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.pleaseComaplteShareReward),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun shareWhatsappAfterReward() {
        shareToWhatsapp()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_post, container, false)
    }

    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        if (photoModel != null) {
            whatsappShareButton.setOnClickListener { onWhatsappShareClick(it) }
        }
        anyShareButton.setOnClickListener { onShareAnyClick(it) }
        downloadButton.setOnClickListener { onDownloadClick(it) }
        facebookShareButton.setOnClickListener { onFacebookShareClick(it) }

        // isLiked equal to 1 means liked; LikeShareCallback keeps the icon in step after later
        // requests.
        if (photoModel!!.isLiked != 1) {
            likeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.like_unselect))
        } else {
            likeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.like_selected))
        }
        likeButton.setOnClickListener { onLikeClick(it) }
        reportButton.setOnClickListener { onReportClick(it) }
    }

    /**
     * Shares of a downloaded file (DOWNLOAD_PHOTO) send no request to the server; only remote
     * content updates the share count.
     */
    private fun shareMedia() {
        val contentUrl = photoModel!!.contentUrl
        if (containType == ContainType.DOWNLOAD_PHOTO) {
            AppHelper.shareFile(
                context,
                "all",
                "",
                File(photoModel!!.contentUrl.toString())
            )
        } else {
            // The request is enqueued before the file check, so the share is counted whether the
            // file is already cached or still has to be downloaded.
            sendLikeShareRequest(
                shareAction,
                Prefs.getUserId(),
                photoModel!!.id.toString()
            )
            val suffix = contentUrl!!.substring(contentUrl.lastIndexOf("."))
            val file = AppHelper.getFile(photoModel!!.id.toString(), suffix)

            if (file.isFile) {
                AppHelper.shareFile(context, "all", "", file)
            } else {
                DownloadTask(context).execute(
                    contentUrl,
                    photoModel!!.id.toString(),
                    "",
                    "all"
                )
            }
        }
    }

    /**
     * Unlike shareMedia, this computes the suffix and cached file before checking containType, and
     * it sends no share request to the server.
     */
    fun shareToWhatsapp() {
        val contentUrl = photoModel!!.contentUrl
        val suffix = contentUrl!!.substring(contentUrl.lastIndexOf("."))
        val file = AppHelper.getFile(photoModel!!.id.toString(), suffix)

        if (containType == ContainType.DOWNLOAD_PHOTO) {
            AppHelper.shareFile(
                context,
                "whatsappVideo",
                "",
                File(photoModel!!.contentUrl.toString())
            )
        } else {
            if (file.isFile) {
                AppHelper.shareFile(context, "whatsappVideo", "", file)
            } else {
                DownloadTask(context).execute(
                    contentUrl,
                    photoModel!!.id.toString(),
                    "",
                    "whatsappVideo"
                )
            }
        }
    }

    /**
     * Integer division truncates instead of rounding: 999 gives "999", 1500 gives "1K", 2,750,000
     * gives "2M". Negative counts fall into the first branch and print as they are.
     */
    fun formatCount(count: Int): String {
        return when {
            count < 1000 -> count.toString()
            count < 1000000 -> "${count / 1000}K"
            else -> "${count / 1000000}M"
        }
    }

    /**
     * Used for content that is not a web URL; the share buttons, the image and optionsLayout stay
     * visible.
     */
    private fun hideActions() {
        likeCountText.visibility = View.GONE
        shareCountText.visibility = View.GONE
        likeButton.visibility = View.GONE
        downloadButton.visibility = View.GONE
        reportButton.visibility = View.GONE
    }

    private fun downloadPhoto() {
        val contentUrl = photoModel!!.contentUrl
        val suffix = contentUrl!!.substring(contentUrl.lastIndexOf("."))

        // A file already present for this id and suffix, e.g. id 42 and ".jpg", stops the download
        // with a message; otherwise DownloadTask gets the mode "downloadVideo".
        if (AppHelper.getFile(photoModel!!.id.toString(), suffix).isFile) {
            AppHelper.showMessage(context, "Already downloaded.")
        } else {
            DownloadTask(context).execute(
                contentUrl,
                photoModel!!.id.toString(),
                "",
                "downloadVideo"
            )
        }
    }

    /**
     * Picks the Retrofit call for the action and enqueues it with a new LikeShareCallback bound to
     * this fragment; unlike sends UnLikeRequestBody with true as its third argument. Any exception
     * while building or enqueuing the call, including the IllegalStateException for an unknown
     * action, is caught and goes no further, so the views stay as they were.
     */
    private fun sendLikeShareRequest(action: Int, userId: String?, itemId: String?) {
        try {
            val call = when (action) {
                likeAction -> {
                    ApiClient.getApiService()
                        .likeContent(LikeShareDownloadRequestBody(userId, itemId))
                }

                unlikeAction -> {
                    ApiClient.getApiService()
                        .unlikeContent(UnLikeRequestBody(userId, itemId, true))
                }

                shareAction -> {
                    ApiClient.getApiService()
                        .shareContent(LikeShareDownloadRequestBody(userId, itemId))
                }

                else -> throw IllegalStateException("call")
            }

            // enqueue returns at once; Retrofit delivers the callback later on the Android main
            // thread, where it may touch this fragment's views.
            call.enqueue(LikeShareCallback(action, this))
        } catch (e: Exception) {
            e.message
        }
    }

    private fun bindViews(view: View) {
        postImage = view.findViewById(R.id.post)
        whatsappShareButton = view.findViewById(R.id.share_whatsapp)
        anyShareButton = view.findViewById(R.id.share_any)
        downloadButton = view.findViewById(R.id.imgBtnDownload)
        facebookShareButton = view.findViewById(R.id.imgBtnShareFacebook)
        likeButton = view.findViewById(R.id.imgBtnLike)
        reportButton = view.findViewById(R.id.imgReport)
        volumeButton = view.findViewById(R.id.imgValueButton)
        likeCountText = view.findViewById(R.id.tv_count_like)
        shareCountText = view.findViewById(R.id.tv_count_share)
        optionsLayout = view.findViewById(R.id.llOptions)

        // These are the server's counts at load time; LikeShareCallback overwrites them after each
        // successful like, unlike or share.
        likeCountText.text = formatCount(photoModel!!.likeCount)
        shareCountText.text = formatCount(photoModel!!.shareCount)

        // Any scheme other than http or https counts as local content, for example a plain file
        // path with no scheme (null) or "file", and the server-backed actions are hidden.
        if (Uri.parse(photoModel!!.contentUrl).scheme != "http" &&
            Uri.parse(photoModel!!.contentUrl).scheme != "https"
        ) {
            hideActions()
        }

        // Glide loads contentUrl whether it is a remote URL or a local path. Disk caching is on
        // and memory caching is off, and R.drawable.error is shown if loading fails.
        Glide.with(requireActivity()).load(photoModel!!.contentUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true).apply(AppHelper.imageRequestOption()).centerCrop().error(R.drawable.error).into(postImage)
    }
}
