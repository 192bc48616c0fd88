/*
 * Data binding for the item_magazine_view layout, showing a MagazineItem through name, description
 * and level text plus a profile image. setUserModule is left to subclasses. The protected
 * userModule field starts null and has no getter.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.MagazineItem;

public abstract class UserProfileBinding extends ViewDataBinding {
    public final TextView descTextView;
    public final TextView levelTextView;
    public final TextView nameTextView;
    public final ImageView profileImageView;
    protected MagazineItem userModule;

    public abstract void setUserModule(MagazineItem userModule);

    /**
     * Three TextViews share a type, so pass them as name, then description, then level, with the
     * image between description and level.
     */
    protected UserProfileBinding(Object bindingComponent, View root, int localFieldCount, TextView nameTextView, TextView descTextView, ImageView profileImageView, TextView levelTextView) {
        super(bindingComponent, root, localFieldCount);
        this.nameTextView = nameTextView;
        this.descTextView = descTextView;
        this.profileImageView = profileImageView;
        this.levelTextView = levelTextView;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil's default component.
     */
    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_magazine_view, root, attachToRoot, component);
    }
}
