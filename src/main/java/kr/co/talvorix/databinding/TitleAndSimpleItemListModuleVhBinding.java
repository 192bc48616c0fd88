package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.talvorix.R;

public abstract class TitleAndSimpleItemListModuleVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  protected TitleAndSimpleItemListModuleVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TitleAndSimpleItemListModuleVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleAndSimpleItemListModuleVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleAndSimpleItemListModuleVhBinding>inflateInternal(inflater, R.layout.title_and_simple_item_list_module_vh, root, attachToRoot, component);
  }

  @NonNull
  public static TitleAndSimpleItemListModuleVhBinding bind(@NonNull View view) {
    return (TitleAndSimpleItemListModuleVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_and_simple_item_list_module_vh);
  }
}
