/*
 * One ReelStore for the process; the Provider always returns that same instance.
 */
package app.store

import javax.inject.Provider

object ReelStoreProvider {
    private val store = ReelStore()
    val instance: Provider<ReelStore> = Provider { store }
}
