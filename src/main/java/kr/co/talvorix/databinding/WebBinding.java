/*
 * Wraps an existing WebView as a ViewBinding whose root is that same view; it inflates nothing
 * itself.
 */
package kr.co.talvorix.databinding;

import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {
    private WebView webView;

    /**
     * Keeps the given view as the root.
     */
    public WebBinding(WebView webView) {
        this.webView = webView;
    }

    @Override
    public WebView getRoot() {
        return this.webView;
    }
}
