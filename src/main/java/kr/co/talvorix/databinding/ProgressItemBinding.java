/*
 * Shows a BrandPickV2Item in a row: the discount rate with a percent sign in titleView, the image
 * URL loaded into thumbnail, the price in priceView and the item's title in countView. setItem
 * stores the item, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, reads the item and
 * writes all four views.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.BrandPickV2Item;
import kr.co.talvorix.etc.ViewBindings;

public class ProgressItemBinding extends ItemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ProgressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all of them tagged views; there is no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private ProgressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.thumbnail.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable BrandPickV2Item item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field declaration
        @Nullable String item_picture = null;
        @Nullable String item_discountRateText = null;
        @Nullable String item_count = null;
        @Nullable String item_price = null;
        @Nullable BrandPickV2Item item = this.item;
        final long changedBits = dirtyFlags & 0x3L;

        if ((changedBits) != 0L) {
            // Kept local because only the formatted text below is bound.
            @Nullable String item_discountRate = null;
            // State read item:BrandPickV2Item
            if (item != null) {
                item_picture = item.getImageUrl();
                item_discountRate = item.getDiscountRate();
                item_price = item.getPrice();
                // The title is stored under the count name and ends up in countView.
                item_count = item.getTitle();
            }
            // Java string concatenation: a rate of "15" becomes "15%", and a null item or rate
            // yields "null%".
            item_discountRateText = item_discountRate + "%";
        }

        if ((changedBits) != 0L) {
            // Bind titleView:setText item:BrandPickV2Item.discountRate
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, item_discountRateText);
            // Bind thumbnail:src item:BrandPickV2Item.picture
            ViewUtils.loadUrl(thumbnail, item_picture, null);
            // Bind priceView:setText item:BrandPickV2Item.price
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceView, item_price);
            // countView is the only view written through ViewBindings.setTextIfNotEmpty rather
            // than the plain text adapter.
            ViewBindings.setTextIfNotEmpty(countView, item_count);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the same 0x3 check as setItem's 0x1, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only property id 6 is accepted; other ids return false.
            if (6 == variableId) {
                setItem((BrandPickV2Item) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
