package com.apps.cartoonWallpapershd4k.ui;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Logs every received page title at error level under the tag "setWebChromeClient".
 */
public final class LogChromeClient extends WebChromeClient {
    @Override
    public final void onReceivedTitle(WebView globalData, String globalBase) {
        super.onReceivedTitle(globalData, globalBase);
        Log.e("setWebChromeClient", globalBase);
    }
}
