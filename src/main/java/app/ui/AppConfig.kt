package app.ui

import app.prefs.Prefs

/**
 * Values from the backend's app config that outlive one start.
 */
object AppConfig {
    fun getNewAppVersion(): Int = Prefs.getInt("new_app_version", 0)

    fun setNewAppVersion(version: Int) = Prefs.putInt("new_app_version", version)

    fun getADFrequency(): Int = Prefs.getInt("ad_frequency", 0)

    fun setADFrequency(frequency: Int) = Prefs.putInt("ad_frequency", frequency)
}
