/*
 * Binds the time_sale_item_v2 layout by finding four views by id and passing them to
 * ThumbnailBindingBase. A TimeSaleItemV2Data is set through setThumbnailData or through
 * setVariable with id 6. Setting the data ORs bit 0x1 into mDirtyFlags and requests a rebind,
 * while invalidateAll sets the flags to 0x2. executeBindings takes and clears the flags under the
 * same lock.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class TimeSaleItemV2VhBindingImpl extends ThumbnailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 here must match the indexes the private constructor casts; a mismatch would
        // hand the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_area, 1);
        sViewsWithIds.put(R.id.discount_view, 2);
        sViewsWithIds.put(R.id.primary_fade_view, 3);
        sViewsWithIds.put(R.id.secondary_fade_view, 4);
    }

    public TimeSaleItemV2VhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one past the highest slot number assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimeSaleItemV2VhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the data untouched and returns false, so the caller can tell the
        // value was not taken.
        if (6 == variableId) {
            setThumbnailData((app.module.data.TimeSaleItemV2Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThumbnailData(@Nullable app.module.data.TimeSaleItemV2Data thumbnailData) {
        this.mThumbnailData = thumbnailData;
        // The lock matters because executeBindings reads and clears the same field, and ORing
        // keeps a pending 0x2 from invalidateAll.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs after this point
            // raises its bit again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        app.module.data.TimeSaleItemV2Data thumbnailData = this.mThumbnailData;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
