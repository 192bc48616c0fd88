/*
 * Renders a ranked product card from a RankingItemData. The constructor maps nine views, eight by
 * tag and the divider by id, hands them to BaseProductDetailBinding and calls invalidateAll.
 * setItem and setVariable mark the item dirty and request a rebind, and executeBindings then
 * copies the item's fields into the views. mDirtyFlags is the shared state, guarded by
 * synchronized(this): bit 0x1 means a new item and 0x2 means a full refresh.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductDetailBinding6 extends kr.co.talvorix.databinding.BaseProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider is found by its id rather than by a binding tag, and is placed in slot 8,
        // one past the tagged slots 0 to 7.
        sViewsWithIds.put(kr.co.talvorix.R.id.divider, 8);
    }

    public ProductDetailBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 7 come from tagged views, and index 8 is the divider found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the order of BaseProductDetailBinding's constructor
        // parameters; swapping two TextView slots would still cast, so text would land in the
        // wrong view without an error.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the mapping tags on the eight tagged views; the divider, found by id, is not
        // touched.
        this.itemContainer.setTag(null);
        this.imageView.setTag(null);
        this.originalPriceText.setTag(null);
        this.brandText.setTag(null);
        this.titleText.setTag(null);
        this.rankBadge.setTag(null);
        this.descriptionText.setTag(null);
        this.sellPriceText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first executeBindings runs both the item block and the one-time
        // strike-through.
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
        // Any id other than 6 returns false, so the caller learns this binding has no such
        // variable; a value for id 6 that is not a RankingItemData throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        // 6 is the BR id of the bound item
        if (6 == variableId) {
            setItem((app.module.data.RankingItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.module.data.RankingItemData item) {
        // The field is written before the flag, so a pass triggered by the flag reads the new
        // item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 6 first, and only then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them; 0x1 is dropped, but the 0x3 checks still
            // match 0x2, so a full refresh rebinds the item as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setItem that arrives during a
        // pass sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.module.data.RankingItemData item = mItem;
        java.lang.String discountRatePercent = null;
        java.lang.String discountRateText = null;
        java.lang.String itemName = null;
        java.lang.String sellPrice = null;
        java.lang.String rankText = null;
        java.lang.String originalPriceText = null;
        java.lang.String imageUrl = null;
        java.lang.String brandText = null;

        // The mask 0x3 matches either a new item (0x1) or a full refresh (0x2); for a discount
        // rate of "15", discountRatePercent becomes "15%".
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every string local stays null, and those nulls are what the
                // view calls below receive.
                if (item != null) {
                    // read item.discountRate
                    discountRateText = item.getDiscountRate();
                    // read item.originalPrice
                    originalPriceText = item.getOriginalPrice();
                    // read item.name
                    itemName = item.getName();
                    // read item.sellPrice
                    sellPrice = item.getSellPrice();
                    // read item.rank
                    rankText = item.getRank();
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.brand
                    brandText = item.getBrand();
                }


                // read item.discountRate + "%"
                discountRatePercent = discountRateText + "%";
        }

        // Same mask as above, so views change only in a pass where the locals were just computed
        // from mItem.
        if ((dirtyFlags & 0x3L) != 0) {

            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, imageUrl, null);
            // The originalPriceText view receives the same value twice: first the visibility
            // helper, then the text helper.
            kr.co.talvorix.arklibrary.util.ViewUtils.setGoneIfEmpty(this.originalPriceText, originalPriceText);
            kr.co.talvorix.etc.ViewBindings.setTextIfNotEmpty(this.originalPriceText, originalPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brandText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankBadge, rankText);
            // This view gets the suffixed text, but the visibility call after it receives the raw
            // discountRateText, so its check sees "15" and not "15%".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, discountRatePercent);
            kr.co.talvorix.arklibrary.util.ViewUtils.setGoneIfEmpty(this.descriptionText, discountRateText);
            kr.co.talvorix.etc.ViewBindings.setTextIfNotEmpty(this.sellPriceText, sellPrice);
        }
        // Only a full refresh reaches this block; setItem sets only 0x1, so the strike-through is
        // applied at construction and on invalidateAll, not for each new item.
        if ((dirtyFlags & 0x2L) != 0) {

            kr.co.talvorix.arklibrary.util.ViewUtils.setStrikeThrough(this.originalPriceText, true);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
