package app.influence

/**
 * An outcome event as saved by InfluenceRepository.
 */
class OutcomeEvent
