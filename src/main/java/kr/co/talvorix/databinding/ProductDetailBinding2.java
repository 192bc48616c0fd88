/*
 * Fills a product card from a MediumProductItem: image, brand, name and sell price, plus two
 * visibility states derived from the item's count. setData stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings reads and clears the stored flags, reads each field once,
 * computes the visibility states and then writes the views together. Bits 0x4 to 0x20 are set only
 * in the local copy of the flags, recording which branch the count took, and never reach the
 * stored field.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.data.module.MediumProductItem;
import kr.co.talvorix.etc.ViewBindings;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.R;

public class ProductDetailBinding2 extends ProductDetailBase {

    private final ConstraintLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the three extra text views are found by id, at slots 8 to 10; the other views of the
     * 11-slot array are filled by mapBindings without an id entry.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.product_extra_text3, 8);
        viewIdToIndex.put(R.id.product_extra_text2, 9);
        viewIdToIndex.put(R.id.product_extra_text1, 10);
    }

    private long dirtyFlags = -1L;

    public ProductDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex)
        );
    }

    private ProductDetailBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The extra text views are passed in reverse slot order, 10, 9, 8, matching the superclass
        // parameter order.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[4]
        );

        this.thumbnail.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView.setTag(null);
        this.brandText.setTag(null);
        this.nameText.setTag(null);
        this.sellPriceText.setTag(null);
        this.discountBadge.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((MediumProductItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable MediumProductItem data) {
        this.data = data;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String displayedImageUrl = null;
        // Holds the item's count; it stays null when there is no data, which the steps below treat
        // the same as a missing count.
        Integer badge = null;
        int badgeDefaultValue = 0;

        String productBrand = null;
        String productName = null;
        String displayedPrice = null;

        MediumProductItem localData = data;
        boolean badgeNotNull = false;

        boolean badgeIsOne = false;
        final long changedBits = dirtyFlags & 0x3L;
        boolean showException = false;
        boolean showBadge = false;

        if (changedBits != 0) {
            if (localData != null) {
                displayedImageUrl = localData.getImageUrl();
                badge = localData.getCount();
                productBrand = localData.getBrand();
                productName = localData.getName();
                displayedPrice = localData.getSellPrice();
            }
            // badgeNotNull is true when the count is present. safeUnbox turns a
            // missing count into 0.
            badgeNotNull = (badge != null);
            badgeDefaultValue = (ViewDataBinding.safeUnbox(badge));

            if (changedBits != 0) {
                if (badgeNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x8 records a count of exactly 1 and bit 0x4 any other value; only the 0x4
            // branch needs the test for 2.
            badgeIsOne = (badgeDefaultValue == 1);

            if ((dirtyFlags & 0x3L) != 0) {
                if (badgeIsOne) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                showException = (badgeDefaultValue) == 2;
            }
            // Bit 0x20 is set only when the count is present, so showBadge can become true only
            // for a present count of 0.
            if ((dirtyFlags & 0x20L) != 0) {
                showBadge = (badgeDefaultValue) == 0;
            }
            // Traces: count 1 gives showException true and showBadge false; count 2 gives
            // showException true and showBadge false; count 0 gives showBadge true and
            // showException false; a null count unboxes to 0 yet leaves both false; count 5 leaves
            // both false.
            if (changedBits != 0) {
                showException = badgeIsOne ? true : showException;
                showBadge = badgeNotNull ? showBadge : false;
            }
        }

        if (changedBits != 0) {
            ViewUtils.loadUrl(thumbnail, displayedImageUrl, null);
            // badgeView and discountBadge both follow showBadge, while overlayView follows
            // showException.
            ViewUtils.setVisibleOrGone(badgeView, showBadge);
            ViewUtils.setVisibleOrGone(overlayView, showException);

            TextViewBindingAdapter.setText(brandText, productBrand);
            TextViewBindingAdapter.setText(nameText, productName);
            // The price goes through ViewBindings.setTextIfNotEmpty instead of the adapter used
            // for brand and name.
            ViewBindings.setTextIfNotEmpty(sellPriceText, displayedPrice);
            ViewUtils.setVisibleOrGone(discountBadge, showBadge);
        }
    }
}
