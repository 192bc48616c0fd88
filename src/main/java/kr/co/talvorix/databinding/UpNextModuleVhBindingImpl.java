/*
 * Binds an UpNextModuleData to a view holding a ViewPager2, a RecyclerView and two TextViews,
 * writing the module's title and description into titleText and moreText. setItem sets dirty bit
 * 0x1, and invalidateAll sets 0x2. Each schedules executeBindings, which clears the flags and
 * rewrites both texts when either bit is set. The pager and list are only handed to
 * BannerPagerBinding; nothing here gives them content.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class UpNextModuleVhBindingImpl extends BannerPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // pager, list, title_text and more_text take slots 1 to 4, after the root in slot 0.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.more_text, 4);
    }

    public UpNextModuleVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UpNextModuleVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in slot order 1 to 4, matching the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and leaves 0x1 for the item.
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
        // 6 is the item's bindable id; a value of another type throws ClassCastException at the
        // cast.
        if (6 == variableId) {
            setItem((app.module.data.UpNextModuleData) variable);
        }
        else {
            // Other ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.module.data.UpNextModuleData item) {
        this.mItem = item;
        synchronized(this) {
            // ORs so that a pending 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        // Schedules the pass rather than running it now.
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
        app.module.data.UpNextModuleData item = this.mItem;
        // For example, after setItem alone the flags are 0x1, and 0x1 & 0x3 is 1, so both texts
        // are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item sets both texts to null, clearing them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            // The module's description, not a fixed label, is what moreText shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, item != null ? item.getDescription() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
