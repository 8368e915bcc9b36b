/*
 * Handles the string reply of the main config request. When the status is 1, it saves the ad ids
 * and ad types into the activity's shared preferences, keeps the policy link on the activity,
 * queues a second request for the ad config URL, and turns the img array into wallpaper items
 * sorted by the number in each file name. The activity then shows either its list or its no-image
 * text. The progress dialog is dismissed whenever parsing ends normally or with a caught JSON
 * error.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.view.View;

import java.util.Collections;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfigErrorListener;
import config.AdConfigListener;
import config.AdConfigRequest;

import model.ImageItem;

public final class ConfigResponseListener implements Response.Listener<String> {
   public final DashBoardActivity activity;

   public ConfigResponseListener(DashBoardActivity activity) {
      this.activity = activity;
   }

   // Stores the ad settings from the config response and fills the wallpaper list
   @Override
   public final void onResponse(String response) {
      try {
         JSONObject jsonObject = new JSONObject(response);
         int status = jsonObject.optInt("status");
         // Any other status, including a missing one that optInt reads as 0, shows the no-image
         // text instead of the list.
         if (status == 1) {
            // Each key is written with its own apply. A field absent from the reply is stored as
            // an empty string, which replaces any earlier value.
            activity.prefs.preferences.edit().putString("gbId", jsonObject.optString("gbid")).apply();
            activity.prefs.preferences.edit().putString("gnId", jsonObject.optString("gnid")).apply();
            activity.prefs.preferences.edit().putString("gbmrId", jsonObject.optString("gbmrid")).apply();
            activity.prefs.preferences.edit().putString("giId", jsonObject.optString("giid")).apply();
            activity.prefs.preferences.edit().putString("gSpnId", jsonObject.optString("gspnid")).apply();
            activity.prefs.preferences.edit().putString("AppOpenId", jsonObject.optString("gappOpen")).apply();
            activity.prefs.preferences.edit().putString("fbId", jsonObject.optString("fbid")).apply();
            activity.prefs.preferences.edit().putString("fbmrId", jsonObject.optString("fbmrid")).apply();
            activity.prefs.preferences.edit().putString("fiId", jsonObject.optString("fiid")).apply();
            activity.prefs.preferences.edit().putString("fnId", jsonObject.optString("fnid")).apply();
            activity.prefs.preferences.edit().putString("fSpnId", jsonObject.optString("fspnid")).apply();
            activity.prefs.preferences.edit().putString("bType", jsonObject.optString("bType")).apply();
            activity.prefs.preferences.edit().putString("bmrType", jsonObject.optString("bmrType")).apply();
            activity.prefs.preferences.edit().putString("iType", jsonObject.optString("iType")).apply();
            activity.prefs.preferences.edit().putString("nType", jsonObject.optString("nType")).apply();
            activity.prefs.preferences.edit().putString("spnType", jsonObject.optString("spnType")).apply();
            activity.prefs.preferences.edit().putString("natListType", jsonObject.optString("natListType")).apply();
            String baseUrl = jsonObject.optString("url");
            String thUrl = jsonObject.optString("th_url");
            activity.policyUrl = jsonObject.optString("pp");
            String advJsonUrl = jsonObject.optString("ad");
            // The ad config request is queued before the img array is read, so it is sent even if
            // reading the images then fails. It uses a 6000 ms timeout with Volley's default retry
            // count and backoff.
            RequestQueue requestQueue = Volley.newRequestQueue(activity.context);
            AdConfigRequest request = new AdConfigRequest(advJsonUrl, new AdConfigListener(activity), new AdConfigErrorListener());
            request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            // getJSONArray throws when img is missing or is not an array, which jumps to the catch
            // with no items added.
            JSONArray array = jsonObject.getJSONArray("img");
            for (int i = 0; i < array.length(); i++) {
               ImageItem item = new ImageItem();
               // The count is the part of the file name before the first dot, so 12.jpg gives 12.
               // Items are appended to the existing list without clearing it.
               int count = Integer.parseInt(array.optString(i).split("\\.")[0]);
               item.count = count;
               // Spaces are encoded, so a name like my pic.jpg is appended to the base or
               // thumbnail URL as my%20pic.jpg.
               item.imageUrl = baseUrl + array.optString(i).replace(" ", "%20");
               item.thumbUrl = thUrl + array.optString(i).replace(" ", "%20");
               activity.wallpapers.add(item);
            }

            // Sorting by the numeric count puts 2.jpg before 10.jpg, which a plain text sort would
            // not.
            Collections.sort(activity.wallpapers, new DashBoardActivity.ItemCountComparator());
            if (activity.wallpapers.size() > 0) {
               activity.wallpaperList.setVisibility(View.VISIBLE);
               activity.noImageText.setVisibility(View.GONE);
               activity.setupRecyclerView();
            } else {
               activity.noImageText.setVisibility(View.VISIBLE);
               activity.wallpaperList.setVisibility(View.GONE);
            }
         } else {
            activity.noImageText.setVisibility(View.VISIBLE);
            activity.wallpaperList.setVisibility(View.GONE);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      if (activity.progressDialog.isShowing()) {
         activity.progressDialog.dismiss();
      }
   }
}
