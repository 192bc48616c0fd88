/*
 * Drives the brightness row of the image editor. It observes one EditValuesObservable (the tool)
 * and holds an EditorViewModel and an ImageTransformViewModel, which setVariable receives under
 * ids 6, 7 and 8. Each setter and each tool change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then uses bit masks to pick which of the value text, slider position,
 * row visibility and slider listener to refresh. The listener is bound only when all three objects
 * are present.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class IncludeEditorBrightnessBindingImpl extends ImageEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightness_label, 1);
        sViewsWithIds.put(R.id.brightness_seek_bar, 2);
        sViewsWithIds.put(R.id.brightness_value, 3);
        sViewsWithIds.put(R.id.brightness_divider, 4);
    }


    public IncludeEditorBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root container and the four ids take slots 1 to 4, five in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeEditorBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the edit tool (its progress and pivot).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit. It falls inside every mask that executeBindings
            // tests, so everything is rebound.
            mDirtyFlags = 0x8L;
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
            setTool((kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable) variable);
        }
        else if (7 == variableId) {
            setState((kr.co.talvorix.ui.image_editor.editor.EditorViewModel) variable);
        }
        else if (8 == variableId) {
            setFilter((kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTool(@Nullable kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable tool) {
        // Moves the slot-0 observer to the new tool, so the tool's property changes reach
        // onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, tool);
        this.tool = tool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable kr.co.talvorix.ui.image_editor.editor.EditorViewModel state) {
        // The state is held but not observed, so its own changes do not trigger a rebind.
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel filter) {
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit map: 0x1 tool, 0x2 state, 0x4 filter, 0x8 all, 0x10 any tool property other than 14,
        // 0x20 tool property 14. Example: a change to field 14 sets 0x20, which passes only the
        // 0x2f test, so only the slider progress is updated.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    // Field 14 is the pivot (the slider); the others are the shown value.
                    mDirtyFlags |= fieldId == 14 ? 0x20L : 0x10L;
                }
                // Returning true tells the base class the change was handled and a rebind is
                // needed.
                return true;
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
        kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable tool = this.tool;
        kr.co.talvorix.ui.image_editor.editor.EditorViewModel state = this.state;
        kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel filter = this.filter;
        // 0x3f covers all six bits. Below, 0x1f leaves out the pivot bit and 0x2f leaves out the
        // value bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (tool != null) {
            // Example: a non-pivot change sets 0x10, which updates this text and the row
            // visibility but not the slider position.
            if ((dirtyFlags & 0x1fL) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, java.lang.String.valueOf(tool.getProgress()));
            if ((dirtyFlags & 0x2fL) != 0) this.seekBar.setProgress(tool.getPivot());
            }
            // Sits outside the null check: with no tool the row is shown, and with a tool it is
            // hidden when rotation is enabled.
            if ((dirtyFlags & 0x1fL) != 0) this.container.setVisibility(tool != null && tool.getRotationEnabled() ? View.GONE : View.VISIBLE);
        }
        // Only a variable change or invalidateAll (mask 0xf) rebinds the listener; tool property
        // changes (0x10, 0x20) do not. If any of the three objects is null, the listener is left
        // as it was.
        if ((dirtyFlags & 0xfL) != 0 && tool != null && state != null && filter != null) {
            // The slider sets the brightness (filter), the pivot (state) and the shown value (tool).
            kr.co.talvorix.etc.ViewBindings.bindSeekBarProgress(this.seekBar, filter, tool, state);
        }
    }

    /**
     * Every bit is set initially; the constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
