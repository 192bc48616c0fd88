/*
 * Holds the container, icon, badge and title views of the item_search_short_cut layout, together
 * with a SearchAutoCompleteShortcutItem view model. Subclasses fill the views through the
 * constructor and implement setViewModel; no getter for the model is declared.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.keyword.SearchAutoCompleteShortcutItem;

public abstract class ThumbnailItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected SearchAutoCompleteShortcutItem viewModel;

    /**
     * Uses the default binding component. attachToRoot is passed on as the attach-to-parent flag.
     */
    public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Inflates item_search_short_cut with the given parent, attach flag and component; the
        // generic return of inflateInternal types the result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_short_cut, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The parameter order (icon, container, badge, title) differs from the field order. Icon and
     * badge share a type, so swapping them compiles but puts the wrong image in each field.
     */
    protected ThumbnailItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ConstraintLayout container, ImageView badgeImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }

    /**
     * How the model reaches the four views depends on the subclass.
     */
    public abstract void setViewModel(@Nullable SearchAutoCompleteShortcutItem viewModel);

}
