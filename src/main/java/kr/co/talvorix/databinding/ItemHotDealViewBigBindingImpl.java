/*
 * Binds a large hot-deal product from a HotDealBigProductItem, writing its discount rate and
 * normal price into the discount and original price texts. The tag image and time text are located
 * and passed to the base class, along with the root itself as the first view, but receive no data
 * here. setModel, also reached through setVariable with id 6, stores the model, raises bit 0x1,
 * notifies property 6 and requests a rebind; executeBindings clears the flags and writes both
 * texts.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemHotDealViewBigBindingImpl extends ProductItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 1 to 4, leaving slot 0 for the root, which the base class also
        // receives as a view.
        sViewsWithIds.put(R.id.discount_text, 1);
        sViewsWithIds.put(R.id.original_price_text, 2);
        sViewsWithIds.put(R.id.tag_image, 3);
        sViewsWithIds.put(R.id.time_text, 4);
    }

    public ItemHotDealViewBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHotDealViewBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so only setModel and
        // invalidateAll lead to a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit beside the model bit 0x1.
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
            setModel((kr.co.talvorix.data.module.HotDealBigProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kr.co.talvorix.data.module.HotDealBigProductItem model) {
        this.mModel = model;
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
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.HotDealBigProductItem model = this.mModel;
        // Either bit triggers the same work; with a null model both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, model != null ? model.getDiscountRate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, model != null ? model.getNormalPrice() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
