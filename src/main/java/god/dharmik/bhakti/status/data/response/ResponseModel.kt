/*
 * Generic reply with a status flag and an optional message.
 */
package god.dharmik.bhakti.status.data.response

class ResponseModel(val status: Boolean, val message: String?)
