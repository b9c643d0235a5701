package app.influence

import org.json.JSONArray
import org.json.JSONObject

/**
 * The notifications that influenced an outcome; a null influence id is left out of the JSON.
 */
internal class OutcomeBody(val notificationIds: List<String>, val influenceId: String?) {

    fun toJson(): JSONObject = JSONObject()
        .put("notification_ids", JSONArray(notificationIds))
        .put("influence_id", influenceId)
}
