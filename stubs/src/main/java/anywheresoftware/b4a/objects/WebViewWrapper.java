// Stand-in for the B4A runtime's WebViewWrapper (a WebView whose page events reach the module), written from its callers.
package anywheresoftware.b4a.objects;

import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {

    /** Installs the client raising `<name>_pagefinished(url)`, `<name>_overrideurl(url)` and `<name>_userandpasswordrequired(host, realm)`. */
    static void installClient(BA ba, WebView wv, String name) {
        String n = name.toLowerCase();
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, n + "_pagefinished", url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(view, n + "_overrideurl", url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if (!ba.subExists(n + "_userandpasswordrequired")) { super.onReceivedHttpAuthRequest(view, handler, host, realm); return; }
                String[] up = (String[]) ba.raiseEvent(view, n + "_userandpasswordrequired", host, realm);
                if (up != null) handler.proceed(up[0], up[1]); else handler.cancel();
            }
        });
    }
}
