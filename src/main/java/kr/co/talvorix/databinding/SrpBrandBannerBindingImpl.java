/*
 * Binds a brand banner card layout to an SrpBrandBannerModel held in mItem, filling a title, a
 * subtitle, a price text, an image and a selectable badge. setItem, or setVariable with id 6,
 * stores the model, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears both bits under the lock, then writes all five views whenever
 * either bit was set. A null model passes null text to the three text views, a null url to the
 * image loader, and leaves the badge unselected.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SrpBrandBannerBindingImpl extends CouponCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the child views. Slot 0 is the root FrameLayout, which the base class
        // also keeps.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.badge_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.price, 5);
    }

    public SrpBrandBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SrpBrandBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root at slot 0 is passed on as a field too, ahead of the five children.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is kept apart from 0x1, which setItem uses.
                // Both fall inside the 0x3 mask that executeBindings tests.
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
        // Id 6 is the same one setItem passes to notifyPropertyChanged. A value of another type
        // makes the cast throw ClassCastException.
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.SrpBrandBannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.SrpBrandBannerModel item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 6 changed before the rebind is requested.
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
        kr.co.talvorix.data.module.SrpBrandBannerModel item = this.mItem;
        // Example: right after construction the flags are 0x2, setItem makes them 0x3, and 0x3 &
        // 0x3 is nonzero, so every view is rewritten. With no bit set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, item != null ? item.getTitle() : null);
            // The subtitle view takes getKrTitle and the price view takes getDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, item != null ? item.getKrTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, item != null ? item.getDescription() : null);
            // The image loader receives a null url when there is no model. Its third argument is
            // always null here.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.image, item != null ? item.getImageUrl() : null, null);
            // The short-circuit keeps a null model from being dereferenced and leaves the badge
            // unselected in that case.
            this.badgeIcon.setSelected(item != null && item.isFavoriteBrand());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
