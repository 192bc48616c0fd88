/*
 * Exposes the list and emptyText views of the item_menu_talvorix_service layout and inflates it
 * with the default component or an explicit one. Handling a TalvorixServiceData is left to a
 * subclass through setData.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.ui.category_home.data.TalvorixServiceData;

/**
 * Abstract base for layout e2, bound to a TalvorixServiceData through a RecyclerView and an
 * emptyText view.
 */
@SuppressWarnings("unused")
abstract public class CategoryListBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setData can store the model; unlike CategoryHeaderBinding, this
     * class offers no getter for it.
     */
    protected TalvorixServiceData data;

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;

    protected CategoryListBinding(Object component, View root, int localFieldCount, RecyclerView list, TextView emptyText) {
        super(component, root, localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    public static CategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_menu_talvorix_service into root when attachToRoot is true,
        // otherwise uses root only for layout parameters, and returns the binding for that layout
        // cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_talvorix_service, root, attachToRoot, component);
    }

    /**
     * Abstract so each concrete binding decides which views the TalvorixServiceData drives; the
     * annotation allows null.
     */
    public abstract void setData(@Nullable TalvorixServiceData data);
}
