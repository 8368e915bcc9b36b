/*
 * Logs each page title the web view reports, at error level under the setWebChromeClient tag,
 * after the default handling.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class LogChromeClient extends WebChromeClient {
    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.e("setWebChromeClient", title);
    }
}
