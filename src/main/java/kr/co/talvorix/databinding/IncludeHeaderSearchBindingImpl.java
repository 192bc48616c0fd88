/*
 * Binds the search header layout and keeps the keyword EditText in step with the view model's
 * keyword flow in both directions. The view model comes in through setVariable or setViewModel.
 * executeBindings then observes its keyword flow in observable slot 0 and installs a text watcher
 * whose inverse listener writes typed text back into that flow. Each new value of the flow marks
 * its own dirty bit, and the next bind pushes that value into the EditText. Three dirty bits
 * select what work a bind does: 0x1 for a new view model, 0x2 for a full invalidate, and 0x4 for a
 * change in the keyword flow.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class IncludeHeaderSearchBindingImpl extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditText headerKeyword is slot 1. headerNotify and headerHelp are slots 2 and 3.
        sViewsWithIds.put(R.id.headerKeyword, 1);
        sViewsWithIds.put(R.id.headerNotify, 2);
        sViewsWithIds.put(R.id.headerHelp, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Two-way text (@={viewModel.keywordFlow}): the typed text is written back to the view model's keyword flow.
     */
    private final androidx.databinding.InverseBindingListener queryInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field once into a local, so a view model swapped in during the callback is
            // not half used. With no view model set, typed text is dropped.
            kr.co.talvorix.ui.search.ui.SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // getTextString turns the EditText's current text into a String before it is
                // stored in the flow. The flow then emits, onFieldChange marks 0x4, and the next
                // bind writes the same value back into the EditText.
                viewModel.getKeywordFlow().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(queryInput));
            }
        }
    };

    public IncludeHeaderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeHeaderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings later points at the
        // keyword flow. The EditText from slot 1 is passed third to match the parent constructor's
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind. setViewModel adds 0x1 on its own, so the first bind after
            // both sees 0x3.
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

    /**
     * Returns false for any id other than 6, so callers can tell that this layout does not take
     * that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the one this class routes to setViewModel, and it is also the id it reports
        // through notifyPropertyChanged.
        if (6 == variableId) {
            setViewModel((kr.co.talvorix.ui.search.ui.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.talvorix.ui.search.ui.SearchViewModel viewModel) {
        // The field is written before the dirty bit is set, so the bind that the bit triggers
        // reads the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings redo the flow registration and the text
            // watcher, not only the text.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 changed, then schedules a rebind on the
        // superclass path.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the keyword flow registered in executeBindings. A new value there sets
            // 0x4, which in executeBindings only refreshes the EditText text.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                // Returning true tells ViewDataBinding that this change needs a rebind.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A flow change or a new view model
            // arriving during the bind therefore sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.ui.search.ui.SearchViewModel viewModel = this.mViewModel;
        // Runs only for a new view model (0x1) or a full invalidate (0x2). For example, flags 0x4
        // alone give 0x4 & 0x3 == 0, so a keyword change skips the re-registration and the
        // watcher.
        if ((dirtyFlags & 0x3L) != 0) {
            kr.co.talvorix.etc.ViewBindings.bindClearButton(this.queryInput, this.clearButton, false);
            // Moves observable slot 0 to the current view model's keyword flow. With no view model
            // it passes null, so no flow is observed in that slot.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel != null ? viewModel.getKeywordFlow() : null);
            // Installs only the inverse listener, with the before, on and after callbacks left
            // null, so edits to the EditText reach queryInputandroidTextAttrChanged above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, queryInputandroidTextAttrChanged);
        }
        // Any of the three bits leads to the text update, but only when a view model is present;
        // with none, the EditText keeps its current text.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryInput, viewModel.getKeywordFlow().getValue());
        }
    }

    /**
     * All ones right after super() returns, then replaced with 0x2 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
