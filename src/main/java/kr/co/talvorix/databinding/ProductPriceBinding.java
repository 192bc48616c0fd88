/*
 * Binds a HotDealProductItem onto a product card: its thumbnail, brand, name, discount rate and
 * sell price. A long of dirty flags records what changed: setDetail sets bit 0 and invalidateAll
 * sets bit 1, each requesting a rebind. executeBindings later takes and clears the flags and, if
 * either bit is set, reads the item and writes all five views. The public constructor locates nine
 * views, six through their binding tags and three through the id table below, before the first
 * full bind is requested.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.talvorix.R;

public class ProductPriceBinding extends DetailInfoBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to fixed slots 6, 7 and 8 of the
     * nine-entry array that mapBindings fills. Slots 0 to 5 are found through the views' binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_container, 6);
        sViewsWithIds.put(R.id.product_label, 7);
        sViewsWithIds.put(R.id.price_label, 8);
    }

    // bit 0: detail changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Nine is the total slot count: six tagged views plus three id-only views.
     */
    public ProductPriceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor expects. A wrong
     * index or type here fails with a ClassCastException at construction.
     */
    private ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so they are not
        // picked up again as unbound.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.badgeText.setTag(null);
        // Marks the root as owned by this binding, so DataBindingUtil can retrieve the binding
        // from the view.
        setRootTag(root);
        // Without this first full invalidation the views would stay empty until the first
        // setDetail call.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with bit 1 alone. Because executeBindings tests both bits, a full
     * rebind still rebinds the detail.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The check happens inside the lock, so it cannot see a half-written flag value, though the
     * answer may be stale once the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false because there are no observable fields to track, since the local field count
     * passed to super is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 6 is accepted here, and it must be a HotDealProductItem or the cast throws.
     * Any other id returns false so the caller knows it was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetail((kr.co.talvorix.data.module.HotDealProductItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item in the inherited field, sets bit 0, notifies observers of property 6 and
     * schedules a rebind. Passing null is allowed and empties the views on the next pass.
     */
    @Override
    public void setDetail(@Nullable kr.co.talvorix.data.module.HotDealProductItem detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The flags are read and zeroed in one locked step. A setDetail that arrives mid-bind sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailDiscountPercent = null;
        java.lang.String detailThumbnail = null;
        java.lang.String detailBrand = null;
        java.lang.String detailName = null;
        java.lang.String detailSellUnitPrice = null;
        // Reads the field once into a local, so all five views bind from the same item even if
        // setDetail runs during this method.
        kr.co.talvorix.data.module.HotDealProductItem detail = this.detail;

        // Mask 0x3 covers both bits, so either a detail change or a full rebind reaches this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all five locals stay null and every view is given null.
                if (detail != null) {
                    detailDiscountPercent = detail.getDiscountRate();
                    detailThumbnail = detail.getImageUrl();
                    detailBrand = detail.getBrand();
                    detailName = detail.getName();
                    detailSellUnitPrice = detail.getSellPrice();
                }

                // Appends a percent sign only when a rate exists. For example, "15" becomes "15%",
                // while null stays null and is not turned into "null%".
                detailDiscountPercent = (detailDiscountPercent != null) ? (detailDiscountPercent) + ("%") : null;
        }
        // Uses the same mask as above, so the views are written exactly when the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the thumbnail URL with the app's helper, passing null for its third argument.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, detailThumbnail, null);
            // The brand is written to titleText and the name to priceText, following the variable
            // names here rather than the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, detailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, detailDiscountPercent);
            // The sell price goes to badgeText through the app's setTextIfNotEmpty helper, unlike
            // the other texts, which use TextViewBindingAdapter.
            kr.co.talvorix.etc.ViewBindings.setTextIfNotEmpty(this.badgeText, detailSellUnitPrice);
        }
    }
}
