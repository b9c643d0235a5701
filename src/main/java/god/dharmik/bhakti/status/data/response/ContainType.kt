/*
 * Content kinds, sent as a serializable intent extra to choose a list.
 */
package god.dharmik.bhakti.status.data.response

enum class ContainType {
    FAVORITE,
    DOWNLOAD,
    FAVORITE_PHOTO,
    FAVORITE_VIDEO,
    DOWNLOAD_PHOTO,
    DOWNLOAD_VIDEO,
    Photo,
    DarshanPhoto,
    Reels
}
