/*
 * Concrete HomeSectionBinding for a brand section. The constructor maps nine layout views, passes
 * them to the superclass and schedules a first rebind. setItem, called directly or via variable id
 * 6, stores a BrandPickV2Brand, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * loads two image URLs and sets the brand name and subtitle when the item is non-null. Other
 * views, such as the two lists, the badge and the divider, are not written here.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ProductItemBinding2 extends HomeSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight ids fill slots 1 to 8. Slot 0 holds the tagged root, which is why mapBindings
        // gets 9 as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_page_thumbnail, 1);
        sViewsWithIds.put(R.id.brand_page_icon, 2);
        sViewsWithIds.put(R.id.brand_page_title, 3);
        sViewsWithIds.put(R.id.brand_page_subtitle, 4);
        sViewsWithIds.put(R.id.brand_page_badge, 5);
        sViewsWithIds.put(R.id.brand_page_divider, 6);
        sViewsWithIds.put(R.id.brand_page_list, 7);
        sViewsWithIds.put(R.id.brand_page_nested_list, 8);
    }


    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the HomeSectionBinding constructor, not slot numbers. For example, slot 6
        // is second and slot 0 is fifth. Slots 1, 2 and 5 are all ImageView, so swapping any two
        // would compile and silently misplace images.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);
        // Records this binding on the root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it, so the next executeBindings passes its 0x3 test
            // even before any item is set.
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
        // Only id 6 is accepted, and a value of the wrong type throws ClassCastException from the
        // cast. Any other id returns false.
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.BrandPickV2Brand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.BrandPickV2Brand item) {
        // Writes the superclass field before setting the dirty bit, so the next pass reads the new
        // item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a field change to act on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setItem during binding schedules
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.BrandPickV2Brand item = this.item;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the block runs.
        // After that pass clears them, setItem makes them 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item skips all four updates, so the views keep whatever they showed before
            // rather than being cleared.
            if (item != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.thumbnailImage, item.getThumbnailImageUrl(), null);
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.iconImage, item.getImageUrl(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item.getBrandName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, item.getSubTitle());
            }
        }
    }

    /**
     * Overwritten with 0x2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
