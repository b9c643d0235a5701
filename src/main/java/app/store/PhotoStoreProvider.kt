/*
 * One MediaHelper for the process; the Provider always returns that same instance.
 */
package app.store

import javax.inject.Provider

object PhotoStoreProvider {
    private val store = MediaHelper()
    val instance: Provider<MediaHelper> = Provider { store }
}
