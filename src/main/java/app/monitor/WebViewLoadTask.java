/*
 * Runnable that loads a stored URL into a stored WebView when run, so the load can be posted and
 * run later.
 */
package app.monitor;

import android.webkit.WebView;

class WebViewLoadTask implements Runnable {
    final WebView webView;
    final String url;

    WebViewLoadTask(WebViewHelper helper, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        this.webView.loadUrl(this.url);
    }
}
