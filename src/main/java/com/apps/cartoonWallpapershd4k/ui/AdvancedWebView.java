/*
 * The constructor installs the view's own chrome client, so file inputs always reach the chooser,
 * while a client set by a caller only receives page titles. When a page opens a file input, its
 * callback is stored in fileChooserCallback and a system chooser starts on the hosting activity.
 * That activity must pass the chosen URIs, or null, to the callback when its result for
 * fileChooserRequestCode arrives. The setters only map flags onto WebSettings and the process-wide
 * CookieManager.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that sends httpHeaders with loadUrl and opens a file chooser for file inputs, whose
 * result the activity hands back through fileUploadCallback or fileChooserCallback (request code
 * fileChooserRequestCode).
 */
public class AdvancedWebView extends WebView {
    /**
     * Every loadUrl(String) call sends these headers, so callers add entries to the map before
     * loading.
     */
    public final Map<String, String> httpHeaders = new HashMap<>();
    /**
     * The activity's onActivityResult must compare against this value; if it changes while a
     * chooser is open, that chooser's result no longer matches.
     */
    public int fileChooserRequestCode = 51426;
    // The single-file callback of WebViews before Android 5.0; below minSdk 21, so never set.
    public ValueCallback<Uri> fileUploadCallback;
    /**
     * Holds the page's pending callback from onShowFileChooser until the activity answers it; null
     * means no chooser is waiting.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    private WebChromeClient client;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing null still installs ChooserChromeClient, so file inputs work even if no client
        // is ever set.
        setWebChromeClient(null);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is shared by the whole process, so this setting applies to every WebView
        // in the app.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    @Override
    public void loadUrl(String url) {
        // Routes the plain overload through the one that takes headers, so httpHeaders go with
        // each load made through this method.
        super.loadUrl(url, httpHeaders);
    }

    // Keeps the given client and installs the wrapper that forwards page titles to it.
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.client = client;
        super.setWebChromeClient(new ChooserChromeClient());
    }

    // Starts the file chooser on the activity; false when the view is not in an activity.
    private boolean startChooser(boolean multiple) {
        Context context = getContext();
        // A view may be created with a wrapped context, such as a theme wrapper; unwrapping it
        // finds the activity underneath, which startActivityForResult needs.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // EXTRA_ALLOW_MULTIPLE lets the picker return several items when the page's input asks for
        // more than one file.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, "Choose a file"), fileChooserRequestCode);
        return true;
    }

    private final class ChooserChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles are forwarded only when a caller gave a client; every other chrome event gets
            // WebChromeClient's default handling.
            if (client != null) {
                client.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // A chooser still open is answered with nothing before the new one takes its place.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = callback;
            // When no activity is found, the callback is dropped and false is returned, which
            // tells the WebView that no answer will come through that callback.
            if (!startChooser(params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE)) {
                fileChooserCallback = null;
                return false;
            }
            return true;
        }
    }
}
