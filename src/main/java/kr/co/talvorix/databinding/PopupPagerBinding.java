/*
 * Binds a popup layout that has a title, a message, a confirm text and a ViewPager2 to one
 * PopupItemList. setViewModel stores the list, sets bit 0x1 and schedules a rebind.
 * executeBindings then hands the list's items to the pager's adapter through submitList2, but only
 * when a list is set and the adapter is a PagingAdapter. The title, message and confirm texts are
 * not written by this class.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class PopupPagerBinding extends PopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so these ids take 1 to 5 and the array passed to mapBindings has 6
        // slots.
        sViewsWithIds.put(R.id.clipping_layout, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.confirm_text, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    /**
     * Holds the ConstraintLayout root privately, because the superclass receives only the five
     * views mapped below.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopupPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters rather than the indexes: clipping layout
        // (1), title (5), message (4), pager (2), confirm text (3).
        super(bindingComponent, root, 0
            , (kr.co.talvorix.view.custom.RoundClippingLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set. Through the 0x3 mask, executeBindings treats this like 0x1, so the first
        // pass submits items if a list and a PagingAdapter are already present.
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
        // 6 is the only id accepted. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((kr.co.talvorix.ui.popup.data.PopupItemList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.talvorix.ui.popup.data.PopupItemList viewModel) {
        // viewModel is not declared in this class, so it comes from PopupBinding.
        this.viewModel = viewModel;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a change made during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 6 that setVariable accepts, so observers of that property hear of the
        // change.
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
        // Copies the field once, so the null check and the getItems call below see the same list.
        kr.co.talvorix.ui.popup.data.PopupItemList viewModel = this.viewModel;
        // Both the set-list bit 0x1 and the invalidate bit 0x2 pass this mask. For example, flags
        // 0x2 & 0x3 is 0x2, so submission is attempted.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no adapter attached yet, or an adapter of another type, nothing is submitted
            // and the flags are already cleared. Setting the adapter afterwards therefore needs
            // another setViewModel or invalidateAll before the items reach it.
            if (viewModel != null && this.pager.getAdapter() instanceof kr.co.talvorix.arklibrary.arch.list.PagingAdapter) {
            ((kr.co.talvorix.arklibrary.arch.list.PagingAdapter) this.pager.getAdapter()).submitList2((java.util.List) viewModel.getItems());
            }
        }
    }

    /**
     * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
