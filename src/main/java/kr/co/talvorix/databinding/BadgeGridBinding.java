/*
 * Data binding for the grid_image_content_vh layout, holding six badge ImageViews, the root
 * ConstraintLayout and four layout Barriers. The inflate overloads create a concrete binding
 * through ViewDataBinding.inflateInternal. The protected constructor, called by a subclass, stores
 * each view once, and these final fields never change afterwards.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class BadgeGridBinding extends ViewDataBinding {
    public final ImageView badgeImageView1;
    public final ImageView badgeImageView2;
    public final ImageView badgeImageView3;
    public final ImageView badgeImageView4;
    public final ImageView badgeImageView5;
    public final ImageView badgeImageView6;
    public final ConstraintLayout rootLayout;
    public final Barrier firstBarrier;
    public final Barrier fourthBarrier;
    public final Barrier secondBarrier;
    public final Barrier thirdBarrier;

    /**
     * Parameters come in a different order from the fields: root layout, first and second
     * barriers, the six images, then the third and fourth barriers. The four Barriers and the six
     * ImageViews each share a type, so a subclass passing them out of order still compiles and
     * wires the wrong view to a field.
     */
    protected BadgeGridBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Barrier firstBarrier, Barrier secondBarrier, ImageView badgeImageView1, ImageView badgeImageView2, ImageView badgeImageView3, ImageView badgeImageView4, ImageView badgeImageView5, ImageView badgeImageView6, Barrier thirdBarrier, Barrier fourthBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.badgeImageView1 = badgeImageView1;
        this.badgeImageView2 = badgeImageView2;
        this.badgeImageView3 = badgeImageView3;
        this.badgeImageView4 = badgeImageView4;
        this.badgeImageView5 = badgeImageView5;
        this.badgeImageView6 = badgeImageView6;
        this.thirdBarrier = thirdBarrier;
        this.fourthBarrier = fourthBarrier;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static BadgeGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BadgeGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.grid_image_content_vh, root, attachToRoot, component);
    }
}
