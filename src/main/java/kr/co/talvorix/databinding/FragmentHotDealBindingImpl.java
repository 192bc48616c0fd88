/*
 * Binds a layout whose root ConstraintLayout holds two included layouts, a collapsing header and
 * an image-only button, alongside two recycler views, an animated image view and a
 * SwipeRefreshLayout. No variables are declared. The class maps views into the superclass and
 * forwards invalidation, pending checks, the lifecycle owner and each binding pass to both
 * included bindings. mDirtyFlags, read and written under this object's lock, tracks this binding's
 * own pending work.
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

public class FragmentHotDealBindingImpl extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes are direct children of the root, view 0, and fill slots 1 and 2 in the
        // order given. Slots 3 to 6 come from the id table, giving seven entries in all.
        sIncludes.setIncludes(0
            , new String[] {"include_header_common", "floating_top_button"}
            , new int[] {1, 2}
            , new int[] {R.layout.include_header_common, R.layout.floating_top_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.orientationAwareList, 4);
        sViewsWithIds.put(R.id.animationImage, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHotDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHotDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (kr.co.talvorix.databinding.CollapsingHeaderBinding) bindings[1]
            , (kr.co.talvorix.databinding.ImageOnlyBinding3) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView) bindings[4]
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // The root is not one of the superclass fields, so it is kept here and its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.appBarContent);
        setContainedBinding(this.imageOnly);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any bits already set; a full rebind supersedes them.
            mDirtyFlags = 0x4L;
        }
        appBarContent.invalidateAll();
        imageOnly.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarContent.hasPendingBindings()) {
            return true;
        }
        if (imageOnly.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarContent.setLifecycleOwner(lifecycleOwner);
        imageOnly.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field id 0 change on local field 0 sets 0x1, and on local field 1 it sets 0x2. For
        // example, both arriving together leave 0x3, and hasPendingBindings reports true until the
        // next executeBindings clears it.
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
        // The header binding is run before the image-only binding on each pass.
        executeBindingsOn(appBarContent);
        executeBindingsOn(imageOnly);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
