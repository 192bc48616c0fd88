/*
 * Wraps the category_key_module_vh layout, whose only exposed view is a RecyclerView named list.
 * It has no bound variable, so callers inflate it through either static method and then configure
 * list directly.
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

@SuppressWarnings("unused")
abstract public class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected RecyclerListBinding2(Object component, View root, int localFieldCount, RecyclerView list) {
        super(component, root, localFieldCount);
        this.list = list;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: false keeps the view detached, which
        // RecyclerView requires for views returned when creating rows.
        return ViewDataBinding.inflateInternal(inflater, R.layout.category_key_module_vh, root, attachToRoot, component);
    }
}
