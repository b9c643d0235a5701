/*
 * Shows a single reel page: it plays the reel's video in ExoPlayer through a shared cache, shows
 * like and share counts, and handles like, report, download and share taps. The player is built in
 * onResume when none exists and released on pause, stop and view destruction, so each return to
 * the page rebuilds it and starts again from position 0. Mute state lives in the static
 * MainActivity.muted, so it is shared by every reel page, and tapping the video surface toggles
 * it. Download, WhatsApp and general sharing wait for a rewarded ad, and fall back to an
 * interstitial when that ad fails to load. Like, unlike and share go to the API, and the local
 * Reel object and its counters change only after a successful response.
 */
package app.darshan

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.ads.InterstitialCallback
import app.api.ApiClient
import app.prefs.Prefs
import app.ui.AppHelper
import app.ui.DownloadTask
import app.ui.ReelsScrollListener
import app.ui2.ReportDialog
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import god.dharmik.bhakti.status.Application.MyApplication
import god.dharmik.bhakti.status.data.request.LikeShareDownloadRequestBody
import god.dharmik.bhakti.status.data.request.UnLikeRequestBody
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.LikeShareDownloadResponse
import god.dharmik.bhakti.status.data.response.Reel
import god.dharmik.bhakti.status.view.activity.MainActivity
import radhekrishnastatus.krishna.video.status.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import kotlin.math.ln

/**
 * Every handler reads the reel through !!, so the fragment needs a non-null reelsModel before its
 * views are bound. A containType of DOWNLOAD_VIDEO makes the share paths treat content_url as a
 * local file path instead of a URL.
 */
class ReelItemFragment(private var reelsModel: Reel?,
                       private var containType: ContainType=ContainType.Reels,
                       var videoComplete: ReelsScrollListener?
) : Fragment(),Player.Listener {
    val logTag: String = "ReelItemFragment"

    /**
     * Action codes for sendLikeShareRequest. LikeCallback compares its action against these fields
     * to decide which counter to update, so like, unlike and share must keep the distinct values
     * 0, 1 and 2.
     */
    private var likeAction=0
    private val unlikeAction=1
    private val shareAction=2
    private val shareActionFallback=2

    /**
     * Null whenever no player is live. onResume uses the null to decide whether to build a new
     * player.
     */
    private var player: ExoPlayer? = null
    /**
     * Assigned in initializePlayer before createMediaSource reads it. Reading it before the first
     * initializePlayer call throws, because it is lateinit.
     */
    private lateinit var cacheDataSourceFactory: DataSource.Factory
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory

    private var playerView: StyledPlayerView? = null
    private var likeCountView: TextView? = null
    private var shareCountView: TextView? = null
    private var likeButton: ImageView? = null
    private var downloadButton: ImageView? = null
    private var reportButton: ImageView? = null
    private var facebookButton: ImageView? = null
    private var whatsappButton: ImageView? = null
    private var anyShareButton: ImageView? = null
    private var progressBar: SmoothProgressBar? = null
    private var volumeButton: ImageButton? = null
    private var optionsLayout: LinearLayout? = null

    companion object {
        fun create(containType: ContainType,reelsModel: Reel?, videoComplete:ReelsScrollListener?):ReelItemFragment {
            return ReelItemFragment(reelsModel,containType,videoComplete)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
         // Only inflates the layout. Views are looked up in onViewCreated, and onResume builds the
         // player after that, so every view exists by the time the player code touches it.
         return inflater.inflate(R.layout.item_reels, container, false)

    }

    private fun bindViews(view: View){
        reportButton=view.findViewById(R.id.imgReport)
        playerView = view.findViewById(R.id.epvVideo)
        progressBar = view.findViewById(R.id.progressBar)
        whatsappButton = view.findViewById(R.id.share_whatsapp)
        anyShareButton = view.findViewById(R.id.share_any)
        downloadButton=view.findViewById(R.id.imgBtnDownload)
        facebookButton = view.findViewById(R.id.imgBtnShareFacebook)
        likeButton = view.findViewById(R.id.imgBtnLike)
        volumeButton = view.findViewById(R.id.imgValueButton)
        likeCountView = view.findViewById(R.id.tv_count_like)
        shareCountView = view.findViewById(R.id.tv_count_share)
        optionsLayout=view.findViewById(R.id.llOptions)
        // The counts are abbreviated by formatCount, so 1500 likes shows as 1K.
        likeCountView!!.text=formatCount(reelsModel!!.like_count)
        shareCountView!!.text=formatCount(reelsModel!!.share_count)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        if (reelsModel!=null) {
            // The video surface acts as the mute toggle. onVolumeClick ignores taps unless the
            // player is ready and playing.
            playerView!!.videoSurfaceView!!.setOnClickListener { onVolumeClick(it)}

            whatsappButton!!.setOnClickListener { onWhatsappClick(it)}
            facebookButton!!.setOnClickListener { onFacebookClick(it)}
            anyShareButton!!.setOnClickListener { onAnyShareClick(it)}
            downloadButton!!.setOnClickListener { onDownloadClick(it)}

        }
        // The like icon reflects the server flag, where 1 means liked. Any other value shows the
        // unselected icon.
        if(reelsModel!!.`is_liked` == 1){
            likeButton!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.like_selected))
        }else{
            likeButton!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.like_unselect))
        }
        likeButton!!.setOnClickListener {  onLikeClick(it) }
        reportButton!!.setOnClickListener { onReportClick(it) }

    }



    /**
     * Builds a new player for the current reel. It picks an upstream source by URL scheme, wraps
     * that source in the application cache, builds the matching media source and starts looping
     * playback.
     */
    private fun initializePlayer() {
        progressBar!!.visibility = View.VISIBLE

        // Used as the upstream only for URLs that are not http or https, such as a path to an
        // already downloaded video.
        val upstreamFactory = FileDataSource.Factory()

        // Cross-protocol redirects let an http URL redirect to https and the other way round
        // without failing.
        httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(
                true
            )

        val fileUrl = Uri.parse(reelsModel!!.content_url)
        val isHttpUrl: Boolean = fileUrl.scheme == "http" || fileUrl.scheme == "https"

        // Remote videos go through the HTTP source, anything else is read as a local file
        val cacheFactory = if (isHttpUrl) {
            CacheDataSource.Factory()
                .setCache(MyApplication.getCache()!!)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
        } else {
            // A non-HTTP source means a local video, so the like, download, report and counter
            // views are hidden for it.
            hideActionViews()
            CacheDataSource.Factory()
                .setCache(MyApplication.getCache()!!)
                .setUpstreamDataSourceFactory(upstreamFactory)
        }
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes the rest of the request go
        // straight to the upstream source instead of failing playback.
        cacheDataSourceFactory = cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        player = ExoPlayer.Builder(requireContext()).setMediaSourceFactory(
            DefaultMediaSourceFactory(cacheDataSourceFactory)
        ).build()

        // This must run after cacheDataSourceFactory is assigned above, because createMediaSource
        // passes that factory into every media source it builds.
        val mediaSource: MediaSource = createMediaSource( Uri.parse(reelsModel!!.content_url))
        playerView!!.player = player
        // A mute set on an earlier reel carries over to this one.
        setVolumeLevel(if (!MainActivity.muted) 100 else 0)
        // playWhenReady is set before prepare, so playback starts as soon as the state reaches
        // READY. REPEAT_MODE_ALL loops the single reel.
        player!!.playWhenReady = true
        player!!.seekTo(0, 0L)
        player!!.repeatMode = Player.REPEAT_MODE_ALL
        // The second argument resets the position, so playback starts from the beginning of the
        // new source.
        player!!.setMediaSource(mediaSource, true)
        player!!.prepare()
        player?.addListener(createPlayerListener())

    }

    /**
     * The listener only drives the progress bar. Buffering shows it, READY hides it, and the ENDED
     * and IDLE states are just logged.
     */
    private fun createPlayerListener(): Player.Listener {
        return object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        AppHelper.log(logTag,"------STATE_BUFFERING-----")
                        progressBar!!.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        AppHelper.log(logTag,"------STATE_READY-----")
                        progressBar!!.visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        AppHelper.log(logTag,"------STATE_ENDED-----")
                    }
                    Player.STATE_IDLE -> {
                        AppHelper.log(logTag,"------STATE_IDLE-----")

                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * The null check makes repeated calls harmless. onPause, onStop and onDestroyView can each run
     * in turn, and only the first call releases anything.
     */
    private fun releasePlayer() {
        AppHelper.log(logTag,"---releasePlayer----")
        if (player != null) {
            player?.playWhenReady=false
            player!!.release()
            player = null
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }


    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * After any pause the player is null, so each resume builds a fresh player and playback
     * restarts from 0.
     */
    override fun onResume() {
        super.onResume()
        if(player==null){
            initializePlayer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * Chooses the media source from the URL's file extension. For example, .m3u8 gives HLS, .mpd
     * gives DASH, and .mp4 gives TYPE_OTHER and so a progressive source unless the URL contains
     * "dash".
     */
    private fun createMediaSource(fileUrl: Uri): MediaSource {
        val mediaItem = MediaItem.fromUri(fileUrl)
        val type = Util.inferContentTypeForExtension(MimeTypeMap.getFileExtensionFromUrl(reelsModel!!.content_url))

        return when (type) {
            C.TYPE_SS ->  {
                SsMediaSource
                .Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)}
            C.TYPE_DASH -> DashMediaSource
                    .Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)
            C.TYPE_HLS -> HlsMediaSource
                    .Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)
            C.TYPE_OTHER -> {
                 // A URL whose extension is not recognised but which contains "dash" anywhere is
                 // still played as DASH.
                 if (fileUrl.toString().contains("dash")) {
                     DashMediaSource
                             .Factory(cacheDataSourceFactory)
                             .createMediaSource(mediaItem)
                 } else ProgressiveMediaSource
                        .Factory(cacheDataSourceFactory)
                        .createMediaSource(mediaItem)
            }
            else -> {
                // Any content type not matched above, for example one inferred as RTSP, ends here
                // with an exception instead of a media source.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }


    /**
     * Flips the shared mute flag, applies it to this player, and shows the matching icon for one
     * second.
     */
    private fun onVolumeClick(view: View) {
        if (isPlayerReady()) {
            volumeButton!!.visibility = View.VISIBLE
            MainActivity.muted=!MainActivity.muted
            setVolumeLevel(if (!MainActivity.muted) 100 else 0)
            volumeButton!!.setImageDrawable(ContextCompat.getDrawable(requireContext(),if (MainActivity.muted) R.drawable.ic_mute else R.drawable.ic_unmute))
            // The icon is hidden 1000 ms later on the main looper. The posted task holds no
            // reference to the tap that scheduled it.
            Handler(Looper.getMainLooper()).postDelayed({
                hideVolumeIcon()
            }, 1000)

        }
    }
    private fun hideVolumeIcon() {
        volumeButton!!.visibility = View.GONE
    }

    // Maps a 0..100 level onto a logarithmic volume factor
    private fun setVolumeLevel(volume: Int) {
        val maxVolume = 100
        // Worked values: volume 100 gives volumeLevel 0, log1 0 and factor 1.0. Volume 0 gives ln
        // 100 / ln 100 and factor 0. Volume 50 gives 1 − ln 50 / ln 100, about 0.15.
        val volumeLevel = (maxVolume - volume)

        val log1 = if (volumeLevel > 0) ln(volumeLevel.toDouble()) else 0.0
        val log2 = ln(maxVolume.toDouble())

        val logWorks: Boolean = log2 != 0.0

        if (logWorks) {
            val result = (1 - log1 / log2).toFloat()
            // When no player exists the level is computed but not applied anywhere.
            if (player != null) {
                player!!.volume = result
            }
        }
    }

    /**
     * True only while the player is READY and set to play, so taps during buffering or after
     * release do nothing.
     */
    private fun isPlayerReady(): Boolean {
        return (player != null) &&
                player!!.playbackState == Player.STATE_READY &&
                player!!.playWhenReady
    }


    private fun onDownloadClick(view: View){
        // The reward dialog reports two flags: whether the reward was earned and whether the ad
        // failed to load.
        AdManager.getInstance(activity).showRewardDialog { rewardEarned, adLoadFailed -> handleDownloadReward(rewardEarned,adLoadFailed) }


    }

    /**
     * If the ad could not load, an interstitial is shown and its callback saves the file.
     * Otherwise the file is saved only when the reward was earned, and the user gets a toast when
     * it was not.
     */
    private fun handleDownloadReward(rewardEarned: Boolean, adLoadFailed: Boolean) {
        if(adLoadFailed){
            AdManager.getInstance(activity).showInterstitial(InterstitialCallback { onDownloadRewarded() })

        } else{
            if (rewardEarned) {
                saveReelFile()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.pleaseComaplteReward), Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun onDownloadRewarded(){
        saveReelFile()
    }



    private fun onReportClick(view: View){
        // The listener captures this local before it is assigned. That works because the dialog is
        // created and assigned before show, so any submit happens after assignment.
        lateinit var reportDialog: ReportDialog
        var activity=requireActivity()
        var onSubmitClick=object :ReportDialog.OnReportSubmitListener{
            override fun onReportSubmit(reportText: String, userDetails: String) {


               // The reason and the user details are joined as "reason : details" into one report
               // string.
               reportDialog.submitReport(Prefs.getUserId(),reelsModel!!.id.toString()
                   ,"$reportText : $userDetails"
               )


            }

        }
        reportDialog=ReportDialog(activity, onSubmitClick)
        reportDialog.show()
    }

    private fun onLikeClick(view: View){
        // A reel with is_liked 1 sends an unlike, and any other value sends a like.
        val action=if(reelsModel!!.`is_liked` ==1) unlikeAction else likeAction
        val userId=Prefs.getUserId()
        val reelId=reelsModel!!.id.toString()
        sendLikeShareRequest(action,userId,reelId)
    }

    private fun sendLikeShareRequest(action:Int,userId:String, reelId:String){
        try {
            // Each action maps to one API call. Like and share send the same request body type,
            // and unlike sends its own body with an extra true flag.
            val call: Call<LikeShareDownloadResponse>?=when (action){
                likeAction->ApiClient.getApiService().likeReel(
                    LikeShareDownloadRequestBody(userId,reelId))
                unlikeAction->ApiClient.getApiService().unlikeReel(
                    UnLikeRequestBody(userId,reelId,true))
                shareAction->ApiClient.getApiService().shareReel(
                    LikeShareDownloadRequestBody(userId,reelId))
                else-> null
            }

            call!!.enqueue(
                LikeCallback(action,this)
            )

        } catch (e: Exception) {
            // Any exception while building or enqueuing the call is swallowed, and the model and
            // views stay as they were.
            e.message
        }
    }

    /**
     * Applies a successful server response to the fragment's Reel and views. The action code it
     * was built with selects the like, unlike or share update.
     */
    class LikeCallback(private val action:Int, private val fragment: ReelItemFragment): Callback<LikeShareDownloadResponse> {

        /**
         * On failure nothing changes locally, so the icon and the counters keep their previous
         * values.
         */
        override fun onFailure(call: Call<LikeShareDownloadResponse?>, t: Throwable) {

        }

        override fun onResponse(call: Call<LikeShareDownloadResponse?>, response: Response<LikeShareDownloadResponse?>) {
            // Updates happen only for 2xx responses. For example, a like on a reel with 999 likes
            // sets is_liked to 1 and shows 1K.
            if(response.isSuccessful) {
                if(action==fragment.likeAction){
                    fragment.likeButton!!.setImageDrawable(ContextCompat.getDrawable(fragment.likeButton!!.context, R.drawable.like_selected))
                    fragment.reelsModel?.`is_liked`=1
                    fragment.reelsModel!!.like_count=fragment.reelsModel!!.like_count+1
                    fragment.likeCountView!!.text=fragment.formatCount(fragment.reelsModel!!.like_count)
                }else if(action==fragment.unlikeAction) {
                    fragment.reelsModel!!.`is_liked`=0
                    fragment.likeButton!!.setImageDrawable(ContextCompat.getDrawable(fragment.likeButton!!.context, R.drawable.like_unselect))
                    fragment.reelsModel?.`is_liked`=0
                    fragment.reelsModel!!.like_count=fragment.reelsModel!!.like_count-1
                    fragment.likeCountView!!.text=fragment.formatCount(fragment.reelsModel!!.like_count)
                } else if(action==fragment.shareAction){
                    fragment.reelsModel!!.share_count=fragment.reelsModel!!.share_count+1
                    fragment.shareCountView!!.text=fragment.formatCount(fragment.reelsModel!!.share_count)
                }
                response.body()?.status
                response.body()?.message

            }

        }

    }

    private fun onWhatsappClick(view: View){
        // WhatsApp sharing goes through the same reward flow as downloading. Only the toast text
        // and the final action differ.
        AdManager.getInstance(activity).showRewardDialog { rewardEarned, adLoadFailed -> handleWhatsappReward(rewardEarned,adLoadFailed) }

    }
    private fun handleWhatsappReward(rewardEarned:Boolean,adLoadFailed: Boolean){
        if(adLoadFailed){
            AdManager.getInstance(activity).showInterstitial(InterstitialCallback { onWhatsappRewarded() })

        } else{
            if (rewardEarned) {
                shareToWhatsapp()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.pleaseComaplteShareReward), Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun onWhatsappRewarded(){
        shareToWhatsapp()
    }

    private fun onFacebookClick(view: View){
        // Facebook sharing has no ad gate and goes straight to shareVideo.
        shareVideo("facebookVideo",reelsModel!!.content_url)
    }


    private fun onAnyShareClick(view: View){
        AdManager.getInstance(activity).showRewardDialog { rewardEarned, adLoadFailed -> handleAnyShareReward(rewardEarned,adLoadFailed) }

    }
    private fun handleAnyShareReward(rewardEarned:Boolean,adLoadFailed: Boolean){
        if(adLoadFailed){
            AdManager.getInstance(activity).showInterstitial(InterstitialCallback { onAnyShareRewarded() })

        } else{
            if (rewardEarned) {
                shareToAll()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.pleaseComaplteShareReward), Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun onAnyShareRewarded(){
        shareToAll()
    }


    private fun shareVideo(type: String,fileUrl:String?) {
        // The local copy is named from the reel id and the extension taken from the last dot. For
        // example, id 7 with a URL ending in clip.mp4 gives getFile("7", ".mp4").
        val contentFile=AppHelper.getFile(reelsModel!!.id.toString(),fileUrl!!.substring(fileUrl.lastIndexOf(".")))

        // An existing local copy is shared directly. Otherwise DownloadTask is given the URL, the
        // id and the share type.
        if(contentFile.isFile){
            AppHelper.shareFile(context,type,"" ,contentFile)
        } else{
            DownloadTask(context).execute(fileUrl,reelsModel!!.id.toString(),"",type)
        }

    }

    fun formatCount(count:Int): String {
        // Integer division truncates. For example, 999 gives "999", 1999 gives "1K" and 2,500,000
        // gives "2M".
        return if(count<1000) count.toString() else if(count<1000000)
            (count / 1000).toString()+'K' else (count / 1000000).toString()+'M'


    }

    /**
     * The share buttons stay visible, so local videos can still be shared.
     */
    private fun hideActionViews(){
        likeCountView!!.visibility = View.GONE
        shareCountView!!.visibility = View.GONE
        likeButton!!.visibility = View.GONE
        downloadButton!!.visibility = View.GONE
        reportButton!!.visibility = View.GONE
    }
    private fun shareToAll(){
        val fileUrl=   reelsModel!!.content_url
        // For downloaded videos content_url is a file path. Nothing happens when that file no
        // longer exists, and no share is reported to the server.
        if(containType== ContainType.DOWNLOAD_VIDEO){
            val currentVideoFile=File(fileUrl)
            if(currentVideoFile.isFile){
                AppHelper.shareFile(context,"all","" ,currentVideoFile)
            }

        } else{
            val userId=Prefs.getUserId()
            val reelId=reelsModel!!.id.toString()
            // The share is reported before the file is shared. The share counter goes up only when
            // LikeCallback gets a successful response.
            sendLikeShareRequest(shareAction,userId,reelId)
            shareVideo("all",fileUrl)
        }

    }

    private fun shareToWhatsapp(){
        val fileUrl=   reelsModel!!.content_url
        // Same file-path handling as shareToAll. The WhatsApp path never reports a share to the
        // server, so the share counter does not change.
        if(containType== ContainType.DOWNLOAD_VIDEO){
            val file=File(fileUrl)
            if(file.isFile){
                AppHelper.shareFile(context,"whatsappVideo","" ,file)
            }

        } else{
            shareVideo("whatsappVideo",fileUrl)
        }

    }

    /**
     * The target file is named from the reel id and the part of the URL from its last dot onward.
     */
    private fun saveReelFile(){
        val fileUrl=   reelsModel!!.content_url
        // For example, id 12 with a URL ending in song.mp4 gives getFile("12", ".mp4"), and
        // downloadFile is then given that target along with the URL.
        val contentFile=AppHelper.getFile(reelsModel!!.id.toString(),fileUrl.substring(fileUrl.lastIndexOf(".")))

        AppHelper.downloadFile(requireContext(),contentFile,fileUrl)
    }
}
