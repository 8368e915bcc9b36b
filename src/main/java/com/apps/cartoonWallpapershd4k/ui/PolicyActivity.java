/*
 * Shows the privacy policy page, whose URL arrives in the url intent extra, inside a web view with
 * a banner ad. The page is loaded only when the device reports an active network; otherwise a
 * toast is shown. Back presses and the toolbar arrow step back through the web view's history
 * before closing the screen. The lifecycle methods pause, resume and tear down the web view
 * alongside the activity. A file chooser result is routed back to whichever upload callback the
 * web view left pending.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.cartoonWallpapershd4k.R;

import base.BaseActivity;

import util.WallpaperToastHelper;

public class PolicyActivity extends BaseActivity {
    public AdvancedWebView webView;
    public String url;

    @SuppressLint("JavascriptInterface")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        initToolbar(this);
        titleView.setText(getResources().getString(R.string.pp));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> goBackOrExit());
        if (getIntent().hasExtra("url")) {
            // url keeps its default of null when the extra is absent.
            url = getIntent().getStringExtra("url");
        }
        adContainer = findViewById(R.id.image_ad_pri);
        webView = findViewById(R.id.webview);
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.addJavascriptInterface(new HtmlBridge(), "HtmlViewer");
        // After each page finishes loading, the script below passes the document's whole html
        // element to HtmlViewer.showHTML, which is served by HtmlBridge, whose method body is
        // empty.
        webView.setWebViewClient(new WebViewClient() {
            // Hands the loaded page's HTML to the HtmlViewer bridge
            @Override
            @SuppressLint("NewApi")
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl("javascript:HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        });

        webView.setWebChromeClient(new LogChromeClient());
        webView.httpHeaders.put("X-Requested-With", "");
        // Network state comes from the active network only, and a connecting network counts as
        // available. The banner ad is requested whether or not the page loads.
        boolean isNetworkAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        isNetworkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isNetworkAvailable) {
            webView.loadUrl(url);
        } else {
            WallpaperToastHelper.show(context, getResources().getString(R.string.no_int), getResources().getString(R.string.app_name), false);
        }
        loadBannerAd();
    }

    @Override
    public final void onDestroy() {
        // The view is detached from its parent before it is destroyed. Any failure here, such as a
        // missing parent, is swallowed so that destroy still runs.
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception e) {
        }

        try {
            webView.removeAllViews();
        } catch (Exception e) {
        }

        webView.destroy();

        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        goBackOrExit();
    }


    @SuppressLint("NewApi")
    @Override
    public final void onPause() {
        // The web view is paused before the activity's own pause and resumed after the activity's
        // resume.
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Steps one page back in the web view history when possible. Only when no history is left does
     * it finish the activity with the left-in, right-out slide.
     */
    public final void goBackOrExit() {
        boolean isGoingToFinish = !webView.canGoBack();
        if (!isGoingToFinish) {
            webView.goBack();
        }
        if (isGoingToFinish) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    public final class HtmlBridge {

        @JavascriptInterface
        public void showHTML(String htmlValue) {
        }
    }

    // Delivers the file chooser result to the web view's pending upload callback
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only one callback is answered, fileUploadCallback first. Each is set to null after use so a
        // result is delivered at most once.
        if (requestCode == webView.fileChooserRequestCode) {
            if (resultCode == RESULT_OK && intent != null) {
                if (webView.fileUploadCallback != null) {
                    // The single-value callback gets only intent.getData, a single Uri.
                    Uri result = intent.getData();
                    webView.fileUploadCallback.onReceiveValue(result);
                    webView.fileUploadCallback = null;
                } else if (webView.fileChooserCallback != null) {
                    Uri[] result = null;
                    try {
                        // A data string takes precedence over clip data. With neither, or if
                        // reading throws, the callback receives null or an array filled as far as
                        // the loop got; for example, three picked files give three entries.
                        if (intent.getDataString() != null) {
                            result = new Uri[]{Uri.parse(intent.getDataString())};
                        } else if (intent.getClipData() != null) {
                            result = new Uri[intent.getClipData().getItemCount()];
                            for (int i = 0; i < result.length; i++) {
                                result[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    webView.fileChooserCallback.onReceiveValue(result);
                    webView.fileChooserCallback = null;
                }
            } else {
                // Any result other than RESULT_OK with data passes null to the pending callback.
                if (webView.fileUploadCallback != null) {
                    webView.fileUploadCallback.onReceiveValue(null);
                    webView.fileUploadCallback = null;
                } else if (webView.fileChooserCallback != null) {
                    webView.fileChooserCallback.onReceiveValue(null);
                    webView.fileChooserCallback = null;
                }
            }
        }
    }
}
