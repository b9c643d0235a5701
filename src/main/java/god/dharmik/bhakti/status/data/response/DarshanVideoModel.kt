/*
 * Paged video response: one page of reels and the last page.
 */
package god.dharmik.bhakti.status.data.response

class DarshanVideoModel(val darshanVideoData: Data?) {

    class Data(val data: ArrayList<Reel>?, val lastPage: Int?)
}
