/*
 * Binds the filter bottom sheet layout: a title, a close button, a category list, an options area
 * with its own list, and reset and apply texts, all found by id and handed to FilterSheetBinding.
 * The only variable is the FilterBottomSheetViewModel given through setVariable or setViewModel,
 * which marks bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class FragmentFilterBindingImpl extends FilterSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven ids fill slots 1 to 7 of the eight-slot array in the order listed; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.category_list, 3);
        sViewsWithIds.put(R.id.options_layout, 4);
        sViewsWithIds.put(R.id.options_list, 5);
        sViewsWithIds.put(R.id.reset_text, 6);
        sViewsWithIds.put(R.id.apply_text, 7);
    }


    public FragmentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, not slot order, so
        // close_button (slot 2) comes first and category_list (slot 3) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, one above the view model bit 0x1.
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
        if (6 == variableId) {
            setViewModel((kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetViewModel) variable);
        }
        else {
            // Any id other than 6 is rejected with false and leaves the view model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's view model property before scheduling the rebind.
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
            // Clearing under the lock makes hasPendingBindings false once this pass starts, unless
            // a setter runs again.
            mDirtyFlags = 0;
        }
        kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetViewModel viewModel = this.mViewModel;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
