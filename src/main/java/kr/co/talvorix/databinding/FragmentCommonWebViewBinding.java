/*
 * Abstract binding for the fragment_web_view_common layout. It exposes four FrameLayout containers
 * and the binding of an included layout as public final fields, which subclasses fill through the
 * constructor. The static inflate methods create it through the library's inflateInternal, and the
 * three-argument form adds the default component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class FragmentCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collapsingToolbar;

  @NonNull
  public final FrameLayout floatingEventLayout;

  /**
   * Typed as the general ViewDataBinding, so callers must cast it to reach members of the included
   * layout's own binding class.
   */
  @NonNull
  public final ViewDataBinding floatingTopLayout;

  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final FrameLayout overlayFrame;

  protected FragmentCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collapsingToolbar, FrameLayout floatingEventLayout, ViewDataBinding floatingTopLayout,
      FrameLayout imageView, FrameLayout overlayFrame) {
    // The base constructor runs before these fields are assigned, so they are still null while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.floatingEventLayout = floatingEventLayout;
    this.floatingTopLayout = floatingTopLayout;
    this.imageView = imageView;
    this.overlayFrame = overlayFrame;
  }

  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view_common, root, attachToRoot, component);
  }
}
