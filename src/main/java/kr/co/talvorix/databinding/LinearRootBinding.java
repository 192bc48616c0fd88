/*
 * Wraps an already inflated LinearLayout as a ViewBinding whose getRoot returns that same layout;
 * no child views are tracked.
 */
package kr.co.talvorix.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    private LinearLayout rootLayout;

    public LinearRootBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
