/*
 * Binds no data to a header layout made of a ConstraintLayout root, a banner image, three icon
 * images and a cart count text. The constructor finds the views through mapBindings and hands them
 * to the superclass. invalidateAll sets the only dirty bit and executeBindings clears it without
 * touching any view, so each rebind leaves the views as they were.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ImageBannerBinding extends HeaderOutletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 to 5; the root sits at slot 0 of the six-slot array.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.headerOutletBanner, 1);
        viewIdToIndex.put(R.id.headerClose, 2);
        viewIdToIndex.put(R.id.headerSearch, 3);
        viewIdToIndex.put(R.id.headerHelp, 4);
        viewIdToIndex.put(R.id.cartCountView, 5);
    }

    private long dirtyFlags = -1L;

    public ImageBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex)
        );
    }

    private ImageBannerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots 4, 3 and 2 (help, search, close) are passed in reverse slot order, matching the
        // order the superclass constructor declares.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[5]
        );

        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
