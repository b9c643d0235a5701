/*
 * One reel item; like_count, share_count and is_liked are vars, so they can change after loading.
 */
package god.dharmik.bhakti.status.data.response

class Reel(
    val id: Int,
    val language_id: Int,
    val thumbnail: String,
    var like_count: Int,
    var share_count: Int,
    val download_count: String,
    val created_at: String,
    val updated_at: String,
    val content_url: String,
    val type: String,
    var is_liked: Int,
    val categories: List<Category>?
)
