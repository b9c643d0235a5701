/*
 * Response wrapper for a nullable list of categories.
 */
package god.dharmik.bhakti.status.data.response

class DarshanModel(val data: List<Category>?)
