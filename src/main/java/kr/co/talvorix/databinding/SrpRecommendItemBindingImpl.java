/*
 * Binds a recommended product tile, made of a discount text and an image, to a RecoPickItemModel
 * in mProductModel. setProductModel, or setVariable with id 6, stores the model, sets dirty bit
 * 0x1, notifies observers and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock and, if either bit was set, writes
 * the model's discount rate into discountText. The image view is only found and exposed; no
 * binding step writes to it.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SrpRecommendItemBindingImpl extends ProductInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The discount text goes to slot 1 and the image to slot 2, the order the base constructor
        // expects.
        sViewsWithIds.put(R.id.discount_text, 1);
        sViewsWithIds.put(R.id.image_view, 2);
    }

    public SrpRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SrpRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is not passed to the base class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit and setProductModel owns 0x1. executeBindings reacts to
                // both through the 0x3 mask.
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
        // This is the same id that setProductModel passes to notifyPropertyChanged. A value of
        // another type fails the cast with ClassCastException.
        if (6 == variableId) {
            setProductModel((kr.co.talvorix.data.module.RecoPickItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductModel(@Nullable kr.co.talvorix.data.module.RecoPickItemModel productModel) {
        // The field is replaced even when the same model is passed again; only the flag update is
        // locked.
        this.mProductModel = productModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it now.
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
        kr.co.talvorix.data.module.RecoPickItemModel productModel = this.mProductModel;
        // Example: a fresh binding holds 0x2, setProductModel raises it to 0x3, the mask test
        // passes and the text is rewritten. A null model sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The value from getDiscountRate goes straight to the adapter, with no formatting
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, productModel != null ? productModel.getDiscountRate() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
