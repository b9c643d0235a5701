package app.influence.model

/**
 * The channel an influence came through.
 */
class Channel
