/*
 * Checks that ApiClient's service reaches the test backend, which registers a new user, and that
 * Prefs writes into the daily_darshan_prefs shared preferences file.
 */
package app.di.factory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.prefs.Prefs
import god.dharmik.bhakti.status.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryChainTest {
    @Test
    fun factoryChainReachesTheBackendAndHoldsTheAppsPreferences() {
        val server = TestBackend.server
        val users = server.userCount()
        val user = ApiClient.getApiService().getUserData("Krishna").execute().body()!!.data
        // The user count rises by one and the new id follows it: with 3 users before, the reply is
        // "u4".
        assertEquals(listOf(users + 1, "u${users + 1}"), listOf(server.userCount(), user))

        Prefs.putString("user_id", user)
        val file = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("daily_darshan_prefs", Context.MODE_PRIVATE)
        assertEquals(user, file.getString("user_id", null))
    }
}
