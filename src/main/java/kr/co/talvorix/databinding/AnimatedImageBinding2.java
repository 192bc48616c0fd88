/*
 * Abstract data-binding base that exposes an animation image view and its constraint-layout root
 * as public final fields, filled once by a subclass constructor. It declares no binding variables
 * and no inflate helper, so instances come only through a concrete subclass.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class AnimatedImageBinding2 extends ViewDataBinding {

    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView animationView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected AnimatedImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView animationView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }
}
