/*
 * Reply wrapping one nullable data string.
 */
package god.dharmik.bhakti.status.data.response

class UserModel(val data: String?)
