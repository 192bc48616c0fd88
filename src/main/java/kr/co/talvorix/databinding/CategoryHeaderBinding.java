/*
 * Declares the view handles and entry points for the brand_name_content_vh layout, bound to one
 * BrandNameData. The inflate overloads create an instance through ViewDataBinding, a subclass
 * supplies setData, and getData reads back the protected field.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.BrandNameData;

@SuppressWarnings("unused")
abstract public class CategoryHeaderBinding extends ViewDataBinding {

    /**
     * Holds the bound BrandNameData; nothing in this class assigns it, so getData returns null
     * until a subclass's setData stores a value.
     */
    protected BrandNameData data;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView text;

    protected CategoryHeaderBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, TextView text) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.text = text;
    }

    @NonNull
    public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent, which is null unless one was installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.brand_name_content_vh, root, attachToRoot, component);
    }

    public abstract void setData(@Nullable BrandNameData data);

    @androidx.annotation.Nullable
    public app.module.data.BrandNameData getData() {
        return data;
    }
}
