/*
 * Binds a root constraint layout holding one overlay view. It passes the overlay to the parent
 * class and keeps the root in mRootLayout. With no variables, invalidateAll sets a single
 * full-rebind bit, and executeBindings clears it without touching any view.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ViewOverlayBinding extends ViewSlotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The overlay is found by id into slot 1; slot 0, the root, is found by its tag.
        sViewsWithIds.put(R.id.overlay_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // bit 0: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewOverlayBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // A count of 0 was passed for observable fields, so no change needs handling.
        return false;
    }

}
