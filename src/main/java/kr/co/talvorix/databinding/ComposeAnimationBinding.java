/*
 * Holds the two ComposeView slots and the animation image view of a layout, all given by a
 * subclass constructor; it declares no variables and no inflate methods.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;

public abstract class ComposeAnimationBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView topCompose;
    @NonNull
    public final ComposeView bottomCompose;
    @NonNull
    public final ArkAnimationImageView animationImage;

    /**
     * Fields are assigned in parameter order, so a subclass must pass the top view, then the
     * bottom view, then the image.
     */
    protected ComposeAnimationBinding(Object bindingComponent, View root, int localFieldCount, ComposeView topCompose, ComposeView bottomCompose, ArkAnimationImageView animationImage) {
        super(bindingComponent, root, localFieldCount);
        this.topCompose = topCompose;
        this.bottomCompose = bottomCompose;
        this.animationImage = animationImage;
    }

}
