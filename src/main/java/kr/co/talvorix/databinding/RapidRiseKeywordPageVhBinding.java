/*
 * Holds the single RecyclerView of rapid_rise_keyword_page_vh as a public final field, set once by
 * the protected constructor of a concrete subclass. Two inflate overloads build a new tree, the
 * shorter forwarding with the default component, and bind wraps a view that already came from this
 * layout.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.talvorix.R;

public abstract class RapidRiseKeywordPageVhBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected RapidRiseKeywordPageVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RapidRiseKeywordPageVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RapidRiseKeywordPageVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<RapidRiseKeywordPageVhBinding>inflateInternal(inflater, R.layout.rapid_rise_keyword_page_vh, root, attachToRoot, component);
  }

  @NonNull
  public static RapidRiseKeywordPageVhBinding bind(@NonNull View view) {
    // Casts whatever binding the mapper creates for this layout id.
    return (RapidRiseKeywordPageVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rapid_rise_keyword_page_vh);
  }
}
