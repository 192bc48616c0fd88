/*
 * Binds a TimeDealItemData to a time-deal row and copies its discount rate and normal price into
 * two of the five views looked up by id. Changes are tracked in mDirtyFlags, where bit 0x1 means
 * the item changed and bit 0x2 means a full redraw. setItem and invalidateAll set a bit and call
 * requestRebind. executeBindings later takes and clears the bits under the same lock and writes
 * the texts when either bit is set.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class TimeDealItemVhBindingImpl extends ProgressDetailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; these slot numbers
        // must match the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_percentage_tv, 1);
        sViewsWithIds.put(R.id.discount_rate_tv, 2);
        sViewsWithIds.put(R.id.origin_price_tv, 3);
        sViewsWithIds.put(R.id.progress_rl, 4);
        sViewsWithIds.put(R.id.timer_tv, 5);
    }

    public TimeDealItemVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one more than the highest slot number, 5, assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TimeDealItemVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setRootTag(root);
        // Forces a first pass so the two texts are written at once, as empty text while no item
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can drop a pending 0x1, but nothing is lost because
                // executeBindings rewrites both texts whenever either bit is set.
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
        if (6 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 6; a
            // null passes through and clears the texts.
            setItem((app.module.data.TimeDealItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.module.data.TimeDealItemData item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id that setVariable accepts, so anything observing this binding learns
        // the item changed.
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
            mDirtyFlags = 0;
        }
        app.module.data.TimeDealItemData item = this.mItem;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so both texts
        // are set; with a null item each setText receives null and the views show empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountRateTv, item != null ? item.getDiscountRate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPriceTv, item != null ? item.getNormalPrice() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
