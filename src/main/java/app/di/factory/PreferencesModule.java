/*
 * Supplies the preferences file name, its mode, and the SharedPreferences opened from them.
 * Prefs.init passes these through its factories.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies the app's one preferences file.
 */
public class PreferencesModule {
  public String provideString() {
    return "daily_darshan_prefs";
  }

  public int provideInteger() {
    // MODE_PRIVATE keeps the file readable only by this app.
    return Context.MODE_PRIVATE;
  }

  public SharedPreferences provideSharedPreferences(Context context, String name, int mode) {
    return context.getSharedPreferences(name, mode);
  }
}
