/*
 * Abstract binding for the category_navigator_v2_docking_list_vh layout that exposes only its
 * RecyclerView. It has no variables, so nothing is bound from data and any list content must be
 * set directly on listView.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class ListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Keeps the RecyclerView handed in by the subclass as a final, non-null field.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout; the returned type comes from the generic inflateInternal.
     */
    @NonNull
    public static ListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.category_navigator_v2_docking_list_vh, root, attachToRoot, bindingComponent);
    }
}
