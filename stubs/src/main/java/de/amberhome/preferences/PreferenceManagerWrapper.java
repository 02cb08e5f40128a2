// Stand-in for the Preferences library's PreferenceManagerWrapper (the app's default SharedPreferences), written from its callers.
package de.amberhome.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import anywheresoftware.b4a.BA;

public class PreferenceManagerWrapper {
    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(BA.applicationContext); }

    public int GetInt2(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }
    public void SetInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public String GetString2(String key, String defaultValue) { return prefs().getString(key, defaultValue); }
    public void SetString(String key, String value) { prefs().edit().putString(key, value).apply(); }
}
