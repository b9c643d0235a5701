package app.darshan

import god.dharmik.bhakti.status.data.response.LikeShareDownloadResponse
import hw.b_2
import hw.d_2
import hw.y_2
import radhekrishnastatus.krishna.video.status.R

class LikeShareCallback(
    private val action: Int,
    private val fragment: PostFragment
) : d_2<LikeShareDownloadResponse> {

    /**
     * Counts and icons change only after a reply for which response.g() is true, never before the
     * request returns.
     */
    override fun b(call: b_2<LikeShareDownloadResponse>, response: y_2<LikeShareDownloadResponse>) {
        if (response.g()) {
            when (action) {
                // Compared against the fragment's fields, so these must stay equal to the codes
                // sendLikeShareRequest was given.
                fragment.likeAction -> {
                    fragment.photoModel!!.isLiked = 1
                    fragment.likeButton.setImageDrawable(c1.d_2.k(fragment.requireContext(), R.drawable.like_selected))
                    fragment.photoModel?.isLiked = 1
                    fragment.photoModel!!.likeCount++
                    fragment.likeCountText.text = fragment.formatCount(fragment.photoModel!!.likeCount)
                }

                fragment.unlikeAction -> {
                    fragment.photoModel!!.isLiked = 0
                    fragment.likeButton.setImageDrawable(c1.d_2.k(fragment.requireContext(), R.drawable.like_unselect))
                    fragment.photoModel?.isLiked = 0
                    // No lower bound is enforced, so repeated unlikes can take likeCount below
                    // zero.
                    fragment.photoModel!!.likeCount--
                    fragment.likeCountText.text = fragment.formatCount(fragment.photoModel!!.likeCount)
                }

                fragment.shareAction -> {
                    fragment.photoModel!!.shareCount++
                    fragment.shareCountText.text = fragment.formatCount(fragment.photoModel!!.shareCount)
                }
            }

            response.a()?.status
            response.a()?.message
        }
    }

    override fun a(call: b_2<LikeShareDownloadResponse>, t: Throwable) {
        // Failures are ignored.
    }
}
