/*
 * Inflates R.layout.srp_recommend_item_list and exposes a RecyclerView and an empty-state TextView
 * as final fields. The three-argument inflate supplies the default binding component, and the
 * four-argument one calls ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SectionListBinding2 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView emptyText;

    protected SectionListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView list
            , android.widget.TextView emptyText
    ) {
        // The base constructor runs first, and both views are stored once afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SectionListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; call the other overload to pass a specific
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the caller must attach the returned view to a parent itself.
        return ViewDataBinding.<SectionListBinding2>inflateInternal(inflater, R.layout.srp_recommend_item_list, root, attachToRoot, bindingComponent);
    }

}
