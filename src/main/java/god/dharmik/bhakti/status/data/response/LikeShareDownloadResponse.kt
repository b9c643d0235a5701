/*
 * Reply with a success flag and an optional message.
 */
package god.dharmik.bhakti.status.data.response

class LikeShareDownloadResponse(val status: Boolean, val message: String?)
