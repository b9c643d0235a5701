/*
 * Checks OutcomeSource.toJson. Each non-null body goes under a direct or indirect key with its
 * notification ids, and its influence id only when that id is not null.
 */
package app.influence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class OutcomeSourceTest {

    @Test
    fun bodiesGoUnderDirectAndIndirectAndNullBodyIsLeftOut() {
        val indirect = OutcomeBody(listOf("n3"), null)
        val json = OutcomeSource(OutcomeBody(listOf("n1", "n2"), "i1"), indirect).toJson()

        val direct = json.getJSONObject("direct")
        assertEquals("n2", direct.getJSONArray("notification_ids").getString(1))
        assertEquals("i1", direct.getString("influence_id"))
        val indirectJson = json.getJSONObject("indirect")
        assertEquals("n3", indirectJson.getJSONArray("notification_ids").getString(0))
        assertFalse(indirectJson.has("influence_id"))

        // With no direct body only the indirect key appears, and with neither body the object is
        // empty.
        val onlyIndirect = OutcomeSource(null, indirect).toJson()
        assertEquals(listOf("indirect"), onlyIndirect.keys().asSequence().toList())
        assertEquals(0, OutcomeSource(null, null).toJson().length())
    }
}
