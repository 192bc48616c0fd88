/*
 * Abstract data binding holding an image and two buttons. It has no inflate method, so instances
 * come only from a subclass constructor.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final Button firstButton;
    public final ImageView imageView;
    public final Button secondButton;

    /**
     * The two Buttons share a type, so firstButton and secondButton must be passed in that order.
     */
    protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, Button firstButton, Button secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
