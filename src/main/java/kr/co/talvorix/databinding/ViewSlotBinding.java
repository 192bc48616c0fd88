/*
 * Wraps the divider_line_vh layout with one View handle named content and no bound variable. The
 * static inflate methods create it through ViewDataBinding.inflateInternal, and callers work with
 * content directly.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

@SuppressWarnings("unused")
abstract public class ViewSlotBinding extends ViewDataBinding {

    @NonNull
    public final View content;

    protected ViewSlotBinding(Object component, View root, int localFieldCount, View content) {
        super(component, root, localFieldCount);
        this.content = content;
    }

    @NonNull
    public static ViewSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; call the four-argument overload to pass a specific
        // DataBindingComponent for this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.divider_line_vh, root, attachToRoot, component);
    }
}
