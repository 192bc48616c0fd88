/*
 * Maps a seven-slot view tree and hands four of its views to ListItemBase, keeping the root layout
 * and two text views as private fields. Views are located through the id table built in the static
 * block, so the registered ids decide which slot each view lands in. Construction ends with
 * invalidateAll, and the dirty flag it sets is only cleared by executeBindings, which writes no
 * view values.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ListItemBinding2 extends ListItemBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_title, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.push_message, 3);
        sViewsWithIds.put(R.id.night_push_check, 4);
        sViewsWithIds.put(R.id.night_push_label, 5);
        sViewsWithIds.put(R.id.agree_button, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 7 covers the root in slot 0 plus the six registered ids, which fill slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is check, label, agree, close, so slots 4, 5, 6 and 2 are passed;
        // close_button sits in slot 2 because it was registered second in the static table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which marked it for mapping; setRootTag later attaches this
        // binding to the same view so it can be looked up from it.
        this.mboundView0.setTag(null);
        // Slots 1 and 3, from push_title and push_message, are kept only as private fields of this
        // class.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
