/*
 * Exposes a FrameLayout container and a TextView label for a layout without bound variables or
 * inflate helpers. A subclass constructor supplies both views and the local field count to
 * ViewDataBinding.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
abstract public class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;

    protected FrameContainerBinding(Object component, View root, int localFieldCount, FrameLayout container, TextView label) {
        super(component, root, localFieldCount);
        this.container = container;
        this.label = label;
    }
}
