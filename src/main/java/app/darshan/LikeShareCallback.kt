/*
 * Applies the result of a like, unlike or share request to the PostFragment that sent it. The
 * action code given at construction picks the branch. The callback then writes straight into the
 * fragment's photoModel, its like icon and its count views. sendLikeShareRequest builds one of
 * these per request, so the fragment's action fields and formatCount are what the two classes
 * share.
 */
package app.darshan

import god.dharmik.bhakti.status.data.response.LikeShareDownloadResponse
import androidx.core.content.ContextCompat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import radhekrishnastatus.krishna.video.status.R

/**
 * action must equal fragment.likeAction, unlikeAction or shareAction; any other value matches no
 * branch and leaves the post unchanged.
 */
class LikeShareCallback(
    private val action: Int,
    private val fragment: PostFragment
) : Callback<LikeShareDownloadResponse> {

    /**
     * Counts and icons change only after a reply for which response.isSuccessful is true, never before the
     * request returns.
     */
    override fun onResponse(call: Call<LikeShareDownloadResponse>, response: Response<LikeShareDownloadResponse>) {
        if (response.isSuccessful) {
            when (action) {
                fragment.likeAction -> {
                    fragment.photoModel!!.isLiked = 1
                    fragment.likeButton.setImageDrawable(ContextCompat.getDrawable(fragment.likeButton.context, R.drawable.like_selected))
                    fragment.photoModel?.isLiked = 1
                    // Counts move by one locally instead of being reread from the body, e.g. 999
                    // likes becomes 1000, which formatCount shows as "1K".
                    fragment.photoModel!!.likeCount++
                    fragment.likeCountText.text = fragment.formatCount(fragment.photoModel!!.likeCount)
                }

                fragment.unlikeAction -> {
                    fragment.photoModel!!.isLiked = 0
                    fragment.likeButton.setImageDrawable(ContextCompat.getDrawable(fragment.likeButton.context, R.drawable.like_unselect))
                    fragment.photoModel?.isLiked = 0
                    fragment.photoModel!!.likeCount--
                    fragment.likeCountText.text = fragment.formatCount(fragment.photoModel!!.likeCount)
                }

                fragment.shareAction -> {
                    fragment.photoModel!!.shareCount++
                    fragment.shareCountText.text = fragment.formatCount(fragment.photoModel!!.shareCount)
                }
            }

            response.body()?.status
            response.body()?.message
        }
    }

    override fun onFailure(call: Call<LikeShareDownloadResponse>, t: Throwable) {
        // Failures are ignored.
    }
}
