package resources

import android.app.Activity
import app.prefs.Prefs
import app.ui.AppHelper

object LocaleHelper {
    /**
     * Applies the language saved by the language picker; the application has initialised Prefs.
     */
    fun applyLocale(activity: Activity) {
        val code = Prefs.getString("lang_code", "")
        if (code.isNotEmpty()) {
            AppHelper.setLanguage(activity, code)
        }
    }
}
