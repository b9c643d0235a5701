package app.influence.model

/**
 * One saved influence, as filtered by InfluenceRepository.
 */
class InfluenceEntry
