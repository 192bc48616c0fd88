/*
 * Fills four text views of old_simple_item_vh from a SimpleItemData. setItem, or setVariable with
 * id 6, stores the item, sets bit 0 and schedules a rebind; invalidateAll sets bit 1.
 * executeBindings swaps the dirty bits out under the lock and reads brand, name, discount rate and
 * sell price from the item when one is set. It writes them to titleText, subtitleText, percentText
 * and countText. The price goes through ViewBindings.setTextIfNotEmpty, while the other three use
 * TextViewBindingAdapter.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.etc.ViewBindings;
import app.module.data.SimpleItemData;

public class ItemDetailBindingImpl extends ItemDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image view and the divider are found by id alone, at indexes 5 and 6. Indexes 0 to
     * 4, the root and the four text views, come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.A3, 6);
    }

    public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.percentText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; this narrows the flags to 0x2 so the first pass
        // applies all texts even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is routed to setItem; other ids return false and change nothing.
        if (6 == variableId) {
            setItem((SimpleItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SimpleItemData item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 6 that setVariable accepts.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleItemData item = this.item;
        String discountRate = null;
        String discountRateText = null;
        String itemBrand = null;
        String itemName = null;
        String itemSellPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    discountRate = item.getDiscountRate();
                    itemBrand = item.getBrand();
                    itemName = item.getName();
                    itemSellPrice = item.getSellPrice();
                }

                // Builds the percent label by appending a percent sign; for example, a discount
                // rate of "15" becomes "15%".
                discountRateText = (discountRate) + ("%");
        }
        // Same 0x3 test as above: flags 0x1 from setItem and 0x2 from invalidateAll both pass, so
        // the four views are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemBrand);
            TextViewBindingAdapter.setText(this.subtitleText, itemName);
            TextViewBindingAdapter.setText(this.percentText, discountRateText);
            ViewBindings.setTextIfNotEmpty(this.countText, itemSellPrice);
        }
    }

    // bit 0: item changed, bit 1: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
