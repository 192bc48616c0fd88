/*
 * Drives the big banner V5 row, a pager plus four included indicator layouts of which at most one
 * is shown. The constructor maps seven slots, registers the four included bindings as children and
 * schedules a full pass. Setting the data, either through setData or setVariable with id 6, raises
 * dirty bit 0x10, while invalidateAll raises 0x20 and also invalidates every included binding.
 * executeBindings uses the ordinal of the data's indicator type to choose the visible include,
 * then runs each include's own pass. Lifecycle owners and pending-work checks are passed down to
 * all four includes in the same way.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.talvorix.R;

public class BigBannerBinding4 extends BigBannerV5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The four included layouts all sit inside view slot 2, the linear layout, and take slots
        // 3 to 6 in the order their names are listed.
        sIncludes.setIncludes(2
            , new String[] {"include_indicator_bar", "include_indicator_bar_page", "include_indicator_dot", "include_indicator_page"}
            , new int[] {3, 4, 5, 6}
            , new int[] {R.layout.include_indicator_bar, R.layout.include_indicator_bar_page, R.layout.include_indicator_dot, R.layout.include_indicator_page});
        sViewsWithIds = new SparseIntArray();
        // The pager is the only other identified view; it takes slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.pager, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public BigBannerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root, the pager, the linear layout and the four includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BigBannerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives this binding four local fields, each with its own dirty bit from 0x1 to 0x8
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (kr.co.talvorix.databinding.DividerBinding2) bindings[3]
            , (kr.co.talvorix.databinding.OptionPanelBinding) bindings[4]
            , (kr.co.talvorix.databinding.RecyclerOnlyBinding) bindings[5]
            , (kr.co.talvorix.databinding.ThumbnailInfoBinding) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registering each include as a contained binding ties it to this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all rely on the includes being
        // reachable through these fields.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.bodyLayout);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.thumbnailLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is the full-refresh bit; the includes are invalidated as well, because
            // their views are not covered by this binding's own flags.
            mDirtyFlags = 0x20L;
        }
        headerLayout.invalidateAll();
        bodyLayout.invalidateAll();
        footerLayout.invalidateAll();
        thumbnailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, even when this binding's own flags
        // are clear.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (bodyLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (thumbnailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false and leaves the data untouched.
        if (6 == variableId) {
            setData((kr.co.talvorix.data.module.v2.BigBannerV5Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable kr.co.talvorix.data.module.v2.BigBannerV5Data data) {
        // The data is stored before its bit 0x10 is set, so the next pass reads the new value.
        this.bannerData = data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to every include as well; without this an include would keep the owner it had
        // before, or none at all.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        bodyLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        thumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // A notice with field id 0 on local field N sets bit 1 shifted left by N, for example
            // field 2 sets 0x4, and returns true to ask for a rebind; a notice with any other
            // field id returns false.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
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
        kr.co.talvorix.data.module.v2.BigBannerV5Data data = this.bannerData;
        // Mask 0x30 covers the data bit and the full-refresh bit; bits 0x1 to 0x8 alone do not
        // reach this block, so the include visibility stays as it was.
        if ((dirtyFlags & 0x30L) != 0) {
            // Becomes -1 when there is no data or no indicator type, and then all four includes
            // are hidden.
            int indicator = data != null && data.getIndicatorType() != null ? data.getIndicatorType().ordinal() : -1;
            // Exactly one include is visible for ordinals 0 to 3; for example ordinal 2 shows only
            // bodyLayout and hides the other three, and any other value hides all four.
            this.footerLayout.getRoot().setVisibility(indicator == 0 ? View.VISIBLE : View.GONE);
            this.headerLayout.getRoot().setVisibility(indicator == 1 ? View.VISIBLE : View.GONE);
            this.bodyLayout.getRoot().setVisibility(indicator == 2 ? View.VISIBLE : View.GONE);
            this.thumbnailLayout.getRoot().setVisibility(indicator == 3 ? View.VISIBLE : View.GONE);
        }
        // Runs on every pass, whether or not this binding's own bits were set, so each include
        // applies its own pending changes.
        executeBindingsOn(headerLayout);
        executeBindingsOn(bodyLayout);
        executeBindingsOn(footerLayout);
        executeBindingsOn(thumbnailLayout);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until its first pass clears the
     * flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
