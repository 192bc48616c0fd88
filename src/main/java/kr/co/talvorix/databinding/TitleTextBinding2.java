/*
 * Binds a brand-name data object to a root layout holding one text view. setData (variable id 6)
 * stores the object, marks bit 0 and schedules a rebind. executeBindings reads the title and
 * writes it to the text view whenever bit 0 or the full-rebind bit 1 is set. Both views are found
 * by binding tag, so no id table is needed.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleTextBinding2 extends CategoryHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; mapBindings finds slots 0 and 1 by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TitleTextBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only id 6 sets the data; other ids return false.
        if (6 == variableId) {
            setData((app.module.data.BrandNameData) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable app.module.data.BrandNameData data) {
        this.data = data;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // ORed in, so a pending full rebind is kept alongside the data change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        app.module.data.BrandNameData data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the title stays null, and the text view is set from null.
            if (data != null) {
            // read data.title
                dataTitle = data.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either dirty bit, so a full rebind rewrites the text even when the data has
            // not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataTitle);
        }
    }
    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

}
