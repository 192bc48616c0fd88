/*
 * Drives an image-edit toolbar. Five text views act as buttons that ask the current edit focus to
 * apply a transform, and the container is visible only while the edit tool reports rotation as
 * enabled. The edit tool is an observable registered at local field 0, so its property changes
 * return through onFieldChange and updateEditState as dirty flags. The edit focus is simply stored
 * and read when a click arrives. executeBindings consumes the flags: it attaches the click
 * listeners only on a full rebind and recomputes visibility when the tool or its state changes.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ImageEditFlipBinding extends ImageEditToolbarBinding implements callback.AlbumClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id. The root and the five text views sit in slots 0 to 5
        // and have their tags cleared in the constructor.
        sViewsWithIds.put(kr.co.talvorix.R.id.divider, 6);
    }
    /**
     * Each listener wraps this binding together with a fixed source id, so every click funnels
     * into onClick(sourceId, view). The listeners are created once in the constructor and reused
     * across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ImageEditFlipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageEditFlipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base class; it is used for the edit tool.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
        );
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The source ids passed here must match the cases in onClick. The numbers in the field
        // names do not match them: mCallback8 carries id 1 and mCallback12 carries id 5.
        mCallback11 = new callback.AlbumClickListener(this, 4);
        mCallback9 = new callback.AlbumClickListener(this, 2);
        mCallback12 = new callback.AlbumClickListener(this, 5);
        mCallback10 = new callback.AlbumClickListener(this, 3);
        mCallback8 = new callback.AlbumClickListener(this, 1);
        // The initial full rebind (0x8) is what attaches the click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the edit tool and id 24 sets the edit focus. Any other id returns false.
        if (4 == variableId) {
            setEditTool((kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable) variable);
        }
        else if (24 == variableId) {
            setEditFocus((kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditTool(@Nullable kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable editTool) {
        // updateRegistration moves the observer from any previous tool to this one, or drops it
        // when the new tool is null. After that, property changes on the new tool set dirty flags.
        updateRegistration(0, editTool);
        this.editTool = editTool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEditFocus(@Nullable kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus) {
        // No observer is registered here. Flag 0x2 is not in any mask that executeBindings checks,
        // so a new focus redraws nothing; onClick reads the field when a click arrives.
        this.editFocus = editFocus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot, so every other id reports no change.
                return updateEditState((kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable) object, fieldId);
        }
        return false;
    }
    private boolean updateEditState(kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable editState, int fieldId) {
        // fieldId 0 means the whole observable changed and is treated like a new tool (0x1).
        // fieldId 25 sets 0x4. Returning true tells the base class to schedule a rebind; other
        // property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable editTool = this.editTool;
        boolean rotationEnabled = false;
        // 0xd is 0x1 | 0x4 | 0x8, so a new tool, its field 25 change or a full rebind recomputes
        // visibility. A null tool leaves rotationEnabled false, which hides the container.
        if ((dirtyFlags & 0xdL) != 0) {

                if (editTool != null) {
                    rotationEnabled = editTool.getRotationEnabled();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Resulting mapping: title to INIT, price to LEFT, count to RIGHT, subtitle to
            // HORIZONTAL_FLIP and status to VERTICAL_FLIP.
            this.subtitleText.setOnClickListener(mCallback11);
            this.priceText.setOnClickListener(mCallback9);
            this.countText.setOnClickListener(mCallback10);
            this.statusText.setOnClickListener(mCallback12);
            this.titleText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            kr.co.talvorix.etc.ViewBindings.setVisibleIf(this.container, rotationEnabled);
        }
    }
    // Each callback id applies one transform to the current edit focus
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // A null focus turns the click into a no-op. A source id outside 1 to 5 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus = this.editFocus;
                boolean editFocusNotNull = false;



                editFocusNotNull = (editFocus) != (null);
                if (editFocusNotNull) {



                    editFocus.emitTransform(kr.co.talvorix.ui.image_editor.editor.ImageTransform.INIT);
                }
                break;
            }
            case 2: {
                kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus = this.editFocus;
                boolean editFocusNotNull = false;



                editFocusNotNull = (editFocus) != (null);
                if (editFocusNotNull) {



                    editFocus.emitTransform(kr.co.talvorix.ui.image_editor.editor.ImageTransform.LEFT);
                }
                break;
            }
            case 3: {
                kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus = this.editFocus;
                boolean editFocusNotNull = false;



                editFocusNotNull = (editFocus) != (null);
                if (editFocusNotNull) {



                    editFocus.emitTransform(kr.co.talvorix.ui.image_editor.editor.ImageTransform.RIGHT);
                }
                break;
            }
            case 4: {
                kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus = this.editFocus;
                boolean editFocusNotNull = false;



                editFocusNotNull = (editFocus) != (null);
                if (editFocusNotNull) {



                    editFocus.emitTransform(kr.co.talvorix.ui.image_editor.editor.ImageTransform.HORIZONTAL_FLIP);
                }
                break;
            }
            case 5: {
                kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus = this.editFocus;
                boolean editFocusNotNull = false;



                editFocusNotNull = (editFocus) != (null);
                if (editFocusNotNull) {



                    editFocus.emitTransform(kr.co.talvorix.ui.image_editor.editor.ImageTransform.VERTICAL_FLIP);
                }
                break;
            }
        }
    }
    // 0x1 edit tool, 0x2 edit focus, 0x4 rotation state, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
