/*
 * Exposes one RecyclerView of layout lp_category_list_module_vh and offers static entry points to
 * inflate that layout or attach to an already inflated view of it. The three-argument inflate and
 * bind use DataBindingUtil's default component; the four-argument inflate takes an explicit
 * component and does the actual inflation through inflateInternal.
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

public abstract class LpCategoryListModuleVhBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected LpCategoryListModuleVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LpCategoryListModuleVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LpCategoryListModuleVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LpCategoryListModuleVhBinding>inflateInternal(inflater, R.layout.lp_category_list_module_vh, root, attachToRoot, component);
  }

  @NonNull
  public static LpCategoryListModuleVhBinding bind(@NonNull View view) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (LpCategoryListModuleVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lp_category_list_module_vh);
  }
}
