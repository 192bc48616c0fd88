/*
 * Exposes the title and subtitle text views of the title_module_v3_vh layout as final fields. A
 * binding is made by inflating that layout or by binding to a view that already holds it. The
 * constructor only stores the views it is given.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;

public abstract class TitleModuleV3VhBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected TitleModuleV3VhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static TitleModuleV3VhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets callers that need no custom component skip it, and returns the same type as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleModuleV3VhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleModuleV3VhBinding>inflateInternal(inflater, R.layout.title_module_v3_vh, root, attachToRoot, component);
  }

  @NonNull
  public static TitleModuleV3VhBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding to build for view, and the result is cast to
    // this type.
    return (TitleModuleV3VhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_module_v3_vh);
  }
}
