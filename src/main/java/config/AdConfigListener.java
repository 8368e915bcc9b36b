/*
 * Runs on Volley's answer to the config request. It saves two values to the settings first, then
 * builds menu entries directly into the dashboard's menuItems list and refreshes the list's
 * adapter.
 */
package config;

import com.android.volley.Response;
import com.apps.cartoonWallpapershd4k.ui.DashBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MenuItem;

/**
 * Handles the "ad" JSON: stores the published app version and update flag that checkForUpdate
 * reads, and appends the "more apps" header (menu position 4) and entries to the side menu.
 */
public class AdConfigListener implements Response.Listener<String> {
    public final DashBoardActivity activity;

    public AdConfigListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Text that is not a JSON object throws here, and then nothing is stored and nothing
            // is added.
            JSONObject jsonObject = new JSONObject(response);
            // optString gives an empty string for a missing key, and these values are saved before
            // "apps" is read, so they are stored even when "apps" is absent or broken.
            activity.prefs.preferences.edit()
                    .putString("version", jsonObject.optString("version"))
                    .putString("upd", jsonObject.optString("upd"))
                    .apply();
            JSONArray apps = jsonObject.optJSONArray("apps");
            // With no "apps" array, or an empty one, no header is added and the menu stays as it
            // is.
            if (apps != null && apps.length() > 0) {
                MenuItem header = new MenuItem();
                header.title = jsonObject.optString("title");
                // Entries are appended to whatever the menu already holds, so each response adds
                // its own header and entries.
                activity.menuItems.add(header);
                for (int i = 0; i < apps.length(); i++) {
                    // An element that is not an object throws here; entries added before it stay
                    // in the list, but the adapter is not refreshed.
                    JSONObject app = apps.getJSONObject(i);
                    MenuItem item = new MenuItem();
                    item.title = app.optString("name");
                    item.imageUrl = app.optString("icon");
                    item.link = app.optString("link");
                    activity.menuItems.add(item);
                }
                activity.menuList.getAdapter().notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
