/*
 * Abstract binding for the item_outlet_recent_keyword_chip layout whose only exposed view is a
 * Material Chip. It has no binding variables, and the inflate pair creates instances from that
 * layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

abstract public class ChipBinding extends ViewDataBinding {
    @NonNull
    public final Chip chip;

    protected ChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal is generic, so its result is typed as ChipBinding without a written cast. It
     * is still checked on return, so a layout bound by another class fails with
     * ClassCastException.
     */
    @NonNull
    public static ChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_outlet_recent_keyword_chip, root, attachToRoot, bindingComponent);
    }
}
