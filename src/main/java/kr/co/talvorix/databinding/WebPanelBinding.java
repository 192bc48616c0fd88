/*
 * Holds two TextViews and a WebView with no bindable variable and no inflate helper. A subclass
 * creates it, and callers configure the WebView and the texts directly.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebPanelBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView descriptionText;
  
  @NonNull
  public final WebView webView;
  
  /**
   * Stores the three views in parameter order.
   */
  protected WebPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView descriptionText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.webView = webView;
  }
}
