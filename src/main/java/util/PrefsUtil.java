/*
 * Saves one string setting; apply() writes it to disk in the background.
 */
package util;

import android.content.SharedPreferences;

public final class PrefsUtil {
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
