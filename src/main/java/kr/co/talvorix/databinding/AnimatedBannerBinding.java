/*
 * Holds final references to three views of one layout: a ConstraintLayout, an
 * ArkAnimationImageView and a FrameLayout. Callers can use them without looking the views up, and
 * a subclass supplies the views through the constructor.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedBannerBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView animation;
    public final android.widget.FrameLayout frame;

    protected AnimatedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView animation
            , android.widget.FrameLayout frame
    ) {
        // The base constructor must run before the final fields are set, and each field is
        // assigned exactly once here from a view the subclass already resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.animation = animation;
        this.frame = frame;
    }

}
