/*
 * Request body for a user, an item and a boolean flag.
 */
package god.dharmik.bhakti.status.data.request

class UnLikeRequestBody(val user_id: String?, val item_id: String?, val flag: Boolean)
