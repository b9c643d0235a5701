/*
 * Paged reels response: one page of reels plus last_page.
 */
package god.dharmik.bhakti.status.data.response

class ReelsResponse(val data: Data?) {

    class Data(val data: ArrayList<Reel>?, val last_page: Int?)
}
