/*
 * Opens the app's settings file once, for callers to read and write through preferences.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the "CARTooN" preferences file.
 */
public class PrefManager {
    public final SharedPreferences preferences;

    public PrefManager(Context context) {
        // MODE_PRIVATE makes the file readable by this app only.
        preferences = context.getSharedPreferences("CARTooN", Context.MODE_PRIVATE);
    }

    // The native list type the config response stored: "f", "g" or anything else.
    public String getAdType() {
        // Returns an empty string when nothing has been stored yet.
        return preferences.getString("natListType", "");
    }
}
