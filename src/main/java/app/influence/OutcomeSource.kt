/*
 * Holds the optional direct and indirect outcome bodies and converts them to JSON. The
 * with-methods change this same instance and return it, so several calls can be chained before
 * toJson.
 */
package app.influence

import org.json.JSONException
import org.json.JSONObject

internal class OutcomeSource(var directBody: OutcomeBody?, var indirectBody: OutcomeBody?) {

    fun withDirectBody(body: OutcomeBody?): OutcomeSource {
        directBody = body
        return this
    }

    fun withIndirectBody(body: OutcomeBody?): OutcomeSource {
        indirectBody = body
        return this
    }

    /**
     * A key is added only for a body that is not null, so when both bodies are null the result is
     * an empty object.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        directBody?.let {
            json.put("direct", it.toJson())
        }
        indirectBody?.let {
            json.put("indirect", it.toJson())
        }
        return json
    }

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
