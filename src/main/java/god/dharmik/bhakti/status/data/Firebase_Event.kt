/*
 * Wraps the Firebase Analytics instance for a context and logs two standard events: select_content
 * with an item's id, name and content type, and screen_view with a screen name.
 */
package god.dharmik.bhakti.status.data

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class Firebase_Event(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun categoryEvent(id: String, name: String?, kind: String) {
        analytics.logEvent("select_content", Bundle().apply {
            putString("item_id", id)
            putString("item_name", name)
            putString("content_type", kind)
        })
    }

    fun screenOpenEvent(name: String) {
        analytics.logEvent("screen_view", Bundle().apply { putString("screen_name", name) })
    }
}
