/*
 * Holds a single WebView reference for a layout binding, with no variables or inflate methods, so
 * a concrete subclass must supply the view.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WebContentBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Stores the WebView exactly as the subclass resolved it.
     */
    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
