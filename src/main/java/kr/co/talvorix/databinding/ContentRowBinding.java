/*
 * Abstract binding for a title row that shows a title and subtitle in a ConstraintLayout and binds
 * a TitleModuleData presenter. The static inflate methods build R.layout.item_title_module through
 * ViewDataBinding.inflateInternal, and the concrete binding they return implements setPresenter.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.module.data.TitleModuleData;

import kr.co.talvorix.R;

public abstract class ContentRowBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TitleModuleData mPresenter;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Each view reference handed in by a subclass is kept after the superclass constructor has
     * registered the root and the local field count.
     */
    protected ContentRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Uses the default DataBindingComponent from DataBindingUtil and delegates to the
     * four-argument overload.
     */
    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_title_module, root, attachToRoot, bindingComponent);
    }
    public abstract void setPresenter(@Nullable TitleModuleData presenter);
}
