/*
 * Records the running Application in a companion field and initialises Prefs at start-up; getCache
 * then lazily builds one SimpleCache in the reels folder under the app's cache directory, evicting
 * least recently used content beyond 100 MiB. getCache must not run before onCreate, because app
 * is lateinit and would throw.
 */
package god.dharmik.bhakti.status.Application

import android.app.Application
import app.prefs.Prefs
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        Prefs.init(this)
    }

    companion object {
        private lateinit var app: MyApplication
        private var cache: SimpleCache? = null

        /**
         * One video cache for the process; it keeps no database, only files.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getCache(): SimpleCache? {
            if (cache == null) {
                cache = SimpleCache(File(app.cacheDir, "reels"), LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024))
            }
            return cache
        }
    }
}
