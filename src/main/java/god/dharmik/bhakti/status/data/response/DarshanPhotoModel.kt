/*
 * Paged photo response: Data holds one page of items and the last page number, and each Datum has
 * mutable fields with defaults, such as a download count of "0".
 */
package god.dharmik.bhakti.status.data.response

class DarshanPhotoModel(val data: Data?) {

    class Data(val data: ArrayList<Datum>?, val lastPage: Int?)

    class Datum {
        var id: Int = 0
        var languageId: Int = 0
        var contentUrl: String? = null
        var likeCount: Int = 0
        var shareCount: Int = 0
        var downloadCount: String? = "0"
        var createdAt: String? = null
        var updatedAt: String? = null
        var type: String? = null
        var isLiked: Int = 0
        var categories: List<Category>? = null
    }
}
