/*
 * Binds a banner data object to a banner layout whose only data-driven output is the title text,
 * which shows the banner's item count as a decimal string. setBanner stores the object and sets
 * flag 0x1, invalidateAll sets flag 0x2, and both request a rebind. executeBindings later takes
 * and clears the flags under the lock, counts the items and writes the text. The constructors
 * resolve view references once from the inflated hierarchy.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

@SuppressWarnings("unchecked")
public class BigBannerBinding2 extends BigBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills. The root (slot 0)
     * and the title text (slot 1) are not listed here, which is why the constructor clears their
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(kr.co.talvorix.R.id.bannerPager, 2);
        sViewsWithIds.put(kr.co.talvorix.R.id.container, 3);
        sViewsWithIds.put(kr.co.talvorix.R.id.subtitleText, 4);
        sViewsWithIds.put(kr.co.talvorix.R.id.pageText, 5);
        sViewsWithIds.put(kr.co.talvorix.R.id.bannerImage, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BigBannerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the title text and the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BigBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the title is written even if setBanner is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so it replaces any pending banner flag. That loses
                // nothing, because 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setBanner((kr.co.talvorix.data.module.v2.BigBannerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable kr.co.talvorix.data.module.v2.BigBannerData banner) {
        this.banner = banner;
        synchronized(this) {
            // No observer is registered on the banner, so changes inside the same object show only
            // after another setBanner or invalidateAll.
            mDirtyFlags |= 0x1L;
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
        List bannerItems = null;
        kr.co.talvorix.data.module.v2.BigBannerData banner = this.banner;
        java.lang.Integer boxedBannerItemsSize = null;
        java.lang.String pageStr = null;
        int bannerItemsSize = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setBanner that runs
            // during this pass marks a new pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A null banner leaves the list null as well, so the title ends up showing 0. A
                // banner with three items shows 3.
                if (banner != null) {
                    bannerItems = banner.getItems();
                }


                // a missing item list counts as zero items
                if (bannerItems != null) {
                    bannerItemsSize = bannerItems.size();
                }
                boxedBannerItemsSize = java.lang.Integer.valueOf(bannerItemsSize);


                if (boxedBannerItemsSize != null) {
                    pageStr = boxedBannerItemsSize.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same flag mask guards both the computation and the write, so the text is updated
            // exactly when the count was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageStr);
        }
    }
    // 0x1 banner, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
