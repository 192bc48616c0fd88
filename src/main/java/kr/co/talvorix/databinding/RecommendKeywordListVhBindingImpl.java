/*
 * Binds a RecommendKeywordList view model to a layout with a tooltip button, a chip group and a
 * title, and hides the whole layout when the model has no entries, because the container passed to
 * the superclass is the root view from slot 0. setVariable sends id 24 to setViewModel, which
 * stores the model, sets bit 0x1, notifies observers and requests a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings clears both bits under the lock and, if either was set, reapplies
 * the visibility.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class RecommendKeywordListVhBindingImpl extends TooltipChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tooltip_button, 1);
        sViewsWithIds.put(R.id.chip_group, 2);
        // Slot 0 holds the root, which needs no id here; three ids plus the root give the size 4
        // used below.
        sViewsWithIds.put(R.id.title_text, 3);
    }

    public RecommendKeywordListVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendKeywordListVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kr.co.talvorix.common.ui.tooltip.TooltipButton) bindings[1]
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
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
        // Matches the id setViewModel passes to notifyPropertyChanged; other ids are reported as
        // not set.
        if (24 == variableId) {
            setViewModel((app.keyword.RecommendKeywordList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.keyword.RecommendKeywordList viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so one rebind covers both causes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        app.keyword.RecommendKeywordList viewModel = this.viewModel;
        // Example: a model whose list holds two keywords leaves the root VISIBLE; a null model or
        // an empty list sets it GONE, taking the chips, tooltip button and title with it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(viewModel != null && !viewModel.getList().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
