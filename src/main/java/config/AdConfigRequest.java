/*
 * Fixes the HTTP method to GET and hands the URL and both listeners to Volley's StringRequest
 * unchanged.
 */
package config;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A GET request for one of the app's JSON files, answered as text.
 */
public class AdConfigRequest extends StringRequest {
    public AdConfigRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
