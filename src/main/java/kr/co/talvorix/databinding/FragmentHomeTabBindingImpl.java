/*
 * Binds a layout rooted at a NestedCoordinatorLayout, with a header layout included inside a
 * collapsing toolbar and a floating top button layout included inside a content ConstraintLayout.
 * It declares no variables of its own; it wires the views into the superclass and keeps the two
 * included bindings in step with it. Invalidation, pending-state checks, the lifecycle owner and
 * each binding pass are forwarded to both included bindings. mDirtyFlags, guarded by this object's
 * lock, records this binding's own pending work.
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

public class FragmentHomeTabBindingImpl extends HomeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The header include sits inside view 1 and lands in slot 2; the second include sits
        // inside view 6 and lands in slot 3. Slots 0, 1 and 6 have no id entry below and are
        // located through their layout tags.
        sIncludes.setIncludes(1
            , new String[] {"include_header_main"}
            , new int[] {2}
            , new int[] {R.layout.include_header_main});
        sIncludes.setIncludes(6
            , new String[] {"floating_top_button"}
            , new int[] {3}
            , new int[] {R.layout.floating_top_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.floatingEventClose, 9);
        sViewsWithIds.put(R.id.floatingEventImage, 10);
    }


    public FragmentHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (kr.co.talvorix.databinding.HeaderMainBinding) bindings[2]
            , (kr.co.talvorix.view.custom.NestedCoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[10]
            , (kr.co.talvorix.databinding.FloatingTopButtonBaseBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        // These three views were located by tag rather than id, so their tags are cleared once
        // mapBindings is done with them.
        this.coordinator.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.content.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.bottomBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The answer is true while either included binding still has work, even if this binding's
        // own flags are already zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1, matching the count of 2 passed to the superclass, each own one
        // bit. A change with field id 0 sets 0x1 or 0x2 and returns true to request a rebind; any
        // other field id returns false and leaves the flags alone.
        switch (localFieldId) {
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
        // The pass consists of resetting the flags and then running the header binding followed by
        // the floating button binding.
        executeBindingsOn(headerBinding);
        executeBindingsOn(bottomBinding);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
