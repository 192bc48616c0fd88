/*
 * Concrete ItemSummaryBinding for a large product row. It maps seven views, six by id plus the
 * root, passes them to the superclass and schedules a first rebind. setViewModel, called directly
 * or via variable id 6, stores a BigItemData, sets bit 0x1 and requests a rebind. executeBindings
 * then loads the image URL and copies the brand, name, sell price, discount rate and original
 * price into text views when the model is non-null.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ProgressRowBinding extends ItemSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six ids fill slots 1 to 6. Slot 0 is the tagged root, so mapBindings receives 7 as
        // the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.big_item_image, 1);
        sViewsWithIds.put(R.id.big_item_brand, 2);
        sViewsWithIds.put(R.id.big_item_name, 3);
        sViewsWithIds.put(R.id.big_item_discount, 4);
        sViewsWithIds.put(R.id.big_item_price, 5);
        sViewsWithIds.put(R.id.big_item_original_price, 6);
    }


    public ProgressRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProgressRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 comes before slot 4 to match the superclass parameter order. Every slot from 2 to
        // 6 is a TextView, so a swap would compile and run but show values in the wrong views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        // Records this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit, replacing any earlier bits.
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
        // Only id 6 is accepted, and a value that is not BigItemData throws at the cast. Other ids
        // return false.
        if (6 == variableId) {
            setViewModel((app.module.data.BigItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.module.data.BigItemData viewModel) {
        // Assigned before the flag and rebind request, so the next executeBindings reads this
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is ever observed, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setViewModel arriving during binding
        // leaves bit 0x1 set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.module.data.BigItemData viewModel = this.viewModel;
        // Example: flags of 0x2 after construction, 0x1 after setViewModel, or 0x3 for both all
        // give a non-zero result here, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model skips every update, so the row keeps its previous image and text.
            if (viewModel != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, viewModel.getImageUrl(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandTextView, viewModel.getBrand());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModel.getName());
            // Each getter's result goes straight to setText with no formatting, so prices and
            // rates appear exactly as BigItemData returns them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, viewModel.getSellPrice());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountTextView, viewModel.getDiscountRate());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceTextView, viewModel.getOriginalPrice());
            }
        }
    }

    /**
     * Replaced with 0x2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
