/*
 * Binds a yes/no dialog layout to a RatingDialogFragment handler. The constructor maps six
 * id-tagged views plus the root ConstraintLayout. setHandler stores the handler and queues a
 * rebind. On rebind, executeBindings puts click listeners on the yes and no buttons that call
 * onDialogResult with true or false, or removes the listeners when the handler is null. Two dirty
 * bits drive this: 0x1 for a new handler and 0x2 for a full invalidation. Either one updates the
 * listeners.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SelectorItemBinding extends HeaderOffsetAnimation {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_title_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.no_button, 5);
        sViewsWithIds.put(R.id.yes_button, 6);
    }

    /**
     * The root view is kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is passed before slot 5, so the superclass parameter order decides which button
        // field each slot becomes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag on the next line then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 does not overlap the handler bit 0x1. Either bit passes the 0x3 test in
            // executeBindings.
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
        // Only variable id 6 is accepted. The value is cast, so an object of another type throws
        // ClassCastException, while null clears the handler.
        if (6 == variableId) {
            setHandler((dialog.RatingDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable dialog.RatingDialogFragment handler) {
        // Storing the handler before the bit is set means executeBindings reads whatever handler
        // is current when it runs. If several setHandler calls come before one rebind, the last
        // one wins.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property id 6 changed.
        notifyPropertyChanged(6);
        // Schedules executeBindings to apply the new handler to the buttons.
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
            // Copy and clear happen under the lock, so a setHandler after this point raises the
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        dialog.RatingDialogFragment handler = this.mHandler;
        // Example: after setHandler alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are reinstalled. The same happens with 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // The final local lets the lambdas capture the handler of this pass rather than
            // re-reading mHandler later.
            final dialog.RatingDialogFragment dialogHandler = handler;
            // With a null handler, a null listener is set, which removes any listener installed by
            // an earlier pass.
            this.yesButton.setOnClickListener(dialogHandler == null ? null : v -> dialogHandler.onDialogResult(true));
            this.noButton.setOnClickListener(dialogHandler == null ? null : v -> dialogHandler.onDialogResult(false));
        }
    }

    /**
     * Runs after the superclass constructor returns, setting every bit. The constructor body then
     * replaces the value with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
