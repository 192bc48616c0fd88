/*
 * Binds a banner layout to a BigBannerV4Data value and writes the number of its items, as text,
 * into titleText. Setting the data through setVariable or setBannerData sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies and clears the dirty bits under the object's
 * lock, reads the item list once and pushes the count text. The constructor resolves seven views
 * by binding index, clears the tags on the two bound views and ends with invalidateAll, so the
 * first pass writes the text even before any data arrives.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BigBannerV4BindingImpl extends BigBannerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // views with ids but without binding expressions, mapped to their binding index
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id and placed at the given index of the bindings array;
        // indexes 0 and 1 are not listed, and the constructor takes them as the root layout and
        // titleText.
        sViewsWithIds.put(kr.co.talvorix.R.id.viewPager, 2);
        sViewsWithIds.put(kr.co.talvorix.R.id.tooltipLayout, 3);
        sViewsWithIds.put(kr.co.talvorix.R.id.tooltipText, 4);
        sViewsWithIds.put(kr.co.talvorix.R.id.tooltipSubText, 5);
        sViewsWithIds.put(kr.co.talvorix.R.id.arrowImage, 6);
    }

    public BigBannerV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the length of the bindings array, one slot for each index 0 through 6
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BigBannerV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange has no cases; each
        // cast must match the view type found at that index, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x2; executeBindings
                // tests 0x3, so the next pass rewrites the text whether or not the data changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use, so a flag
            // set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type with id 6 throws ClassCastException at the
        // cast.
        if (6 == variableId) {
            setBannerData((kr.co.talvorix.data.module.v2.BigBannerV4Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerData(@Nullable kr.co.talvorix.data.module.v2.BigBannerV4Data bannerData) {
        this.mBannerData = bannerData;
        synchronized(this) {
            // OR-ing keeps any other pending bit, such as 0x2 from invalidateAll, so setting data
            // cannot cancel a full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 6 are notified before the rebind that applies the new value is
        // scheduled.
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
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            kr.co.talvorix.data.module.v2.BigBannerV4Data bannerData = this.mBannerData;
            java.lang.String bannerDataItemsSizeText = null;

        // Either bit (0x1 for the data, 0x2 for a full refresh) triggers the read; with neither
        // set, the text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                java.util.List bannerDataItems = null;
                // A null bannerData or a null item list both give a size of 0, so titleText shows
                // "0"; a list of three items gives "3".
                if (bannerData != null) {
                    // read bannerData.items
                    bannerDataItems = bannerData.getItems();
                }
                // read bannerData.items.size(), 0 when there are no items
                java.lang.Integer bannerDataItemsSize = bannerDataItems != null ? bannerDataItems.size() : 0;


                if (bannerDataItemsSize != null) {
                    // read bannerData.items.size().toString()
                    bannerDataItemsSizeText = bannerDataItemsSize.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerDataItemsSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerData
        flag 1 (0x2L): null
    flag mapping end*/
}
