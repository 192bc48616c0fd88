/*
 * Holds the four icons and the label of a page header layout, with no bindable variables, so
 * callers set every view themselves. Instances come from inflate, and the short form forwards to
 * the component-taking form with DataBindingUtil's default component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * Views of R.layout.include_header_pdp: four icons, numbered 1 to 4, plus a label.
 */
public abstract class FourIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView labelText;

  /**
   * Icons are passed in positional order 1 to 4. Because all four share a type, a swap between
   * them would compile without error.
   */
  protected FourIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.labelText = labelText;
  }

  /**
   * The default component may be null, which inflateInternal accepts.
   */
  @NonNull
  public static FourIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.include_header_pdp. A null root leaves the layout params unresolved.
   */
  @NonNull
  @Deprecated
  public static FourIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given root and attach flag, then returns the binding registered for this
    // layout id.
    return ViewDataBinding.<FourIconBinding>inflateInternal(inflater, R.layout.include_header_pdp, root, attachToRoot, component);
  }
}
