/*
 * Request body naming a user and an item; either may be null.
 */
package god.dharmik.bhakti.status.data.request

class LikeShareDownloadRequestBody(val user_id: String?, val item_id: String?)
