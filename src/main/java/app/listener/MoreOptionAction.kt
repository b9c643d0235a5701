/*
 * A single-method functional interface, so Kotlin lambdas can implement it.
 */
package app.listener

fun interface MoreOptionAction {
    fun invoke()
}
