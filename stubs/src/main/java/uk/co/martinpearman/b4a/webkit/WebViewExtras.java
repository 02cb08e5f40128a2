// Stand-in for Martin Pearman's WebViewExtras library (loading with headers, cache, text zoom, title), written from its callers.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import anywheresoftware.b4a.objects.collections.Map;

public class WebViewExtras {
    private WebView webView;

    public void Initialize(WebView webView) { this.webView = webView; }

    /** Loads url sending the map's entries as request headers. */
    @SuppressWarnings("unchecked")
    public void LoadUrl2(String url, Map headers) { webView.loadUrl(url, headers.getObject()); }

    public void ClearCache(boolean includeDiskFiles) { webView.clearCache(includeDiskFiles); }

    /** The page title; "" before any page (sa01's resume measures it to decide on a first load). */
    public String GetTitle() { String t = webView.getTitle(); return t == null ? "" : t; }

    public WebSettingsExtras GetSettings() { return new WebSettingsExtras(webView); }

    public static class WebSettingsExtras {
        private final WebView webView;
        WebSettingsExtras(WebView webView) { this.webView = webView; }
        public void SetTextZoom(int percent) { webView.getSettings().setTextZoom(percent); }
    }
}
