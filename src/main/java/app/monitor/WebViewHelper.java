package app.monitor;

import android.webkit.WebView;

/**
 * Loads a URL on the WebView's own thread by posting the load to it.
 */
public class WebViewHelper {

    public void loadUrl(WebView webView, String url) {
        webView.post(new WebViewLoadTask(this, webView, url));
    }
}
