/*
 * Logs a failed Volley request under the "AdConfig" tag with the error's text, and changes nothing
 * else.
 */
package config;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request is logged; the screen keeps what it already shows.
 */
public class AdConfigErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AdConfig", "request failed: " + error);
    }
}
