/*
 * Binds a card layout to a MagazineItemData, loading its image URL into imageView and writing
 * three of its strings into text views. setItemData, or setVariable with id 6, stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the
 * lock; when 0x1 or the full-refresh bit 0x2 is set, it reads all four fields together and applies
 * them. The constructor clears the tags on all five views and ends with invalidateAll to force a
 * first full pass.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductInfoBindingImpl3 extends ProductCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ProductInfoBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductInfoBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index; index 3 must be an AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, so the next pass rewrites every view.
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
        // Other ids return false; a value that is not a MagazineItemData fails the cast for id 6.
        if (6 == variableId) {
            setItemData((app.module.data.MagazineItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable app.module.data.MagazineItemData itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // OR-ing leaves a pending 0x2 in place.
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
            // The copy-and-clear under the lock keeps a value set during this pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataDesc = null;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataCategory = null;
        java.lang.String itemDataImageUrl = null;
        app.module.data.MagazineItemData itemData = this.mItemData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null itemData, all four values stay null and are still passed to the
                // views below.
                if (itemData != null) {
                    // read itemData.desc
                    itemDataDesc = itemData.getDesc();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.category
                    itemDataCategory = itemData.getCategory();
                    // read itemData.imageUrl
                    itemDataImageUrl = itemData.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing does not follow the names: title goes to priceText, desc to subtitleText
            // and category to titleText; the third argument to loadUrl is null.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, itemDataImageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemDataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
