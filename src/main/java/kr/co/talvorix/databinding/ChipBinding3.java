/*
 * Binds a layout whose only mapped view is a Material Chip. The public constructor maps the root
 * into a one-slot array, and the private one passes slot 0 to ChipLayoutBinding. The dirty-flag
 * methods track whether a rebind is still outstanding, although no data is bound.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChipBinding3 extends kr.co.talvorix.databinding.ChipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ChipBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills one slot; the null tables mean there are no
        // included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChipBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.chip.Chip) bindings[0]
        );
        // Clears the tag that was used to locate the chip during mapping.
        this.chip.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind; executeBindings later clears it again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout binds no variables; every id is reported as handled
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass, and
            // hasPendingBindings reports false from then on.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so pending work is reported from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
