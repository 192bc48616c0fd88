/*
 * Abstract binding for the title_module_v4_vh layout with one text view and a TitleModuleV4Data
 * item variable whose setter the concrete subclass implements. The inflate pair creates instances
 * from that layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class LabelItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Stores the single label view passed by the subclass.
     */
    protected LabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
    //variables
    protected app.module.data.TitleModuleV4Data mItem;

    //methods
    public abstract void setItem(@Nullable app.module.data.TitleModuleV4Data item);

    @NonNull
    public static LabelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses the fixed layout id; root may be null when attachToRoot is false, and the other
     * overload supplies the default component.
     */
    @NonNull
    public static LabelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_module_v4_vh, root, attachToRoot, bindingComponent);
    }
}
