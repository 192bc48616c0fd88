/*
 * Abstract binding for a profile header with avatar and cover images, two badge images, name and
 * bio text and an inner info ConstraintLayout inside the root layout, all exposed as public final
 * fields. It has no data variables, so callers fill the views directly. The static inflate methods
 * build R.layout.include_header_cpp_lp through ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class ProfileCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ImageView badgeLeft;
    @NonNull
    public final ImageView badgeRight;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView bioText;

    /**
     * The eight views are kept in argument order, and the two ConstraintLayouts are told apart
     * only by position: the first is rootLayout and the fourth is infoLayout.
     */
    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView avatarImage
        , ImageView coverImage
        , ConstraintLayout infoLayout
        , ImageView badgeLeft
        , ImageView badgeRight
        , TextView nameText
        , TextView bioText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.badgeLeft = badgeLeft;
        this.badgeRight = badgeRight;
        this.nameText = nameText;
        this.bioText = bioText;
    }
    /**
     * Passes DataBindingUtil's default component to the four-argument overload.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_header_cpp_lp, root, attachToRoot, bindingComponent);
    }
}
