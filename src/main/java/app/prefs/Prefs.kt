/*
 * A process-wide wrapper over the one SharedPreferences file from PreferencesModule. init must run
 * before any getter or setter, or the lateinit property throws. It keeps the application context
 * rather than the one passed in. Writes use apply, so they reach disk asynchronously but are
 * visible to reads at once.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.di.factory.IntegerFactory
import app.di.factory.PreferencesModule
import app.di.factory.SharedPreferencesFactory
import app.di.factory.StringFactory
import javax.inject.Provider

object Prefs {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        val module = PreferencesModule()
        val appContext = context.applicationContext
        preferences = SharedPreferencesFactory.create(
            module, Provider { appContext }, StringFactory.create(module), IntegerFactory.create(module)
        ).get()
    }

    /**
     * The id the backend gave this install; it also serves as the token and device id.
     */
    fun getUserId(): String = preferences.getString("user_id", "") ?: ""

    /**
     * The elvis covers the nullable platform return, so callers always get a non-null string.
     */
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    /**
     * SharedPreferences treats a null value as removing the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
