/*
 * Open base type pairing an influence identifier with its channel.
 */
package app.influence

import app.influence.model.Channel

open class Influence(val influenceId: String, val channel: Channel)
