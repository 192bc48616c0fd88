/*
 * Fills a compact item view from a SimpleItemData held as the view model: the image view gets its
 * image URL, and two TextViews get the discount rate and the normal price. setViewModel stores the
 * data, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2; executeBindings refreshes
 * all three views when either bit is pending. Variable id 24 is the only one accepted.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ThreeRowItemVhBindingImpl extends DetailCardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three child IDs take slots 1 to 3 after the root, so 4 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_rate_view, 1);
        sViewsWithIds.put(R.id.normal_price_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    public ThreeRowItemVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeRowItemVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is left out; the base receives the discount TextView, the
        // normal-price TextView and the ImageView, in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh and replaces any pending 0x1.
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
        // Id 24 routes to setViewModel; the value must be a SimpleItemData or the cast throws.
        if (24 == variableId) {
            setViewModel((app.module.data.SimpleItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.module.data.SimpleItemData viewModel) {
        // Written before the flag is set, so the scheduled pass reads the new data.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 24 before the rebind is scheduled.
        notifyPropertyChanged(24);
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
        // Read once so all three views come from the same object.
        app.module.data.SimpleItemData viewModel = this.mViewModel;
        // setViewModel leaves 0x1 and invalidateAll leaves 0x2; either one ANDed with 0x3 is
        // nonzero, so the update runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model sends a null URL and null texts, which clears the image request
            // and both prices.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, viewModel != null ? viewModel.getImageUrl() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountRateView, viewModel != null ? viewModel.getDiscountRate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.normalPriceView, viewModel != null ? viewModel.getNormalPrice() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
