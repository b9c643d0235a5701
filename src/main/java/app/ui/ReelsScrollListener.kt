/*
 * Declares a single no-argument callback, moveToNextReel, for implementers to supply.
 */
package app.ui

interface ReelsScrollListener {
    fun moveToNextReel()
}
