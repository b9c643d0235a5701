package app.influence

import app.influence.model.InfluenceEntry

/**
 * Main interface to retrieve and update current influence states
 */
internal interface InfluenceRepository {

    fun saveUniqueId(influenceId: String, uniqueId: String)

    fun listInfluences(): List<OutcomeEvent>

    /**
     * Direct and indirect influence are saved through separate calls, so pick the one matching how
     * the event was attributed.
     */
    fun saveDirectInfluence(event: OutcomeEvent)

    fun saveIndirectInfluence(event: OutcomeEvent)

    fun saveInfluenceChannel(event: OutcomeEvent)

    fun filterInfluences(name: String, influences: List<InfluenceEntry>): List<InfluenceEntry>

    fun saveUniqueOutcomeNotifications(notifications: MutableSet<String>)


    /**
     * May return null, so callers must treat a missing set apart from an empty one.
     */
    fun getUniqueOutcomeNotifications(): Set<String>?

    /**
     * Save the outcome event
     * @param name: the name of the event
     * @param weight: the weight given to an event
     */
    fun saveOutcome(name: String, weight: Int, event: OutcomeEvent, timestamp: Long)
}
