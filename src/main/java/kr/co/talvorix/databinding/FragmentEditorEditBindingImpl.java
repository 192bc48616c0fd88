/*
 * Binds the image edit screen: a root LinearLayout with a toolbar include, a content area, an
 * animation view, a footer and a LinearLayout holding brightness and rotation includes. Four
 * variables arrive through setVariable or the typed setters; each sets its own dirty bit and
 * requests a rebind. executeBindings then pushes all four values into the contained bindings
 * toolPanel, topPanel and bottomPanel and runs their pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are passed on to those children.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.talvorix.R;

public class FragmentEditorEditBindingImpl extends ImageEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The root contains include_toolbar at slot 1, and the view in slot 6 contains
        // the brightness include at 7 and the rotation include at 8, so mapBindings stores those
        // slots as child bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(6
            , new String[] {"include_editor_brightness", "include_editor_rotation"}
            , new int[] {7, 8}
            , new int[] {R.layout.include_editor_brightness, R.layout.include_editor_rotation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.animation_image, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
    }

    /**
     * The LinearLayout in slot 6 that hosts the two editor includes; it has no entry in
     * sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentEditorEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEditorEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (kr.co.talvorix.databinding.ImageEditBinding) bindings[7]
            , (kr.co.talvorix.databinding.ImageEditToolbarBinding) bindings[8]
            , (kr.co.talvorix.databinding.DualIconBinding) bindings[1]
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        // Registers each child with this binding, so a rebind requested by a child goes through
        // this binding, whose executeBindings runs the children.
        setContainedBinding(this.toolPanel);
        setContainedBinding(this.topPanel);
        setContainedBinding(this.bottomPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-refresh bit; it falls inside the 0xf8 mask in executeBindings, so
            // every child setter runs on the next pass.
            mDirtyFlags = 0x80L;
        }
        toolPanel.invalidateAll();
        topPanel.invalidateAll();
        bottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolPanel.hasPendingBindings()) {
            return true;
        }
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        if (bottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (6 == variableId) {
            setEditTool((kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable) variable);
        }
        else if (7 == variableId) {
            setEditorCanvas((kr.co.talvorix.ui.image_editor.editor.EditorViewModel) variable);
        }
        else if (8 == variableId) {
            setEditorState((contents.ContentsViewModel) variable);
        }
        else if (9 == variableId) {
            setEditFocus((kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditTool(@Nullable kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable editTool) {
        this.editTool = editTool;
        synchronized(this) {
            // Each setter owns one bit: 0x8 editTool, 0x10 editorCanvas, 0x20 editorState, 0x40
            // editFocus.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setEditorCanvas(@Nullable kr.co.talvorix.ui.image_editor.editor.EditorViewModel editorCanvas) {
        this.editorCanvas = editorCanvas;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setEditorState(@Nullable contents.ContentsViewModel editorState) {
        this.editorState = editorState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setEditFocus(@Nullable kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus) {
        this.editFocus = editFocus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData read by the included layouts is observed with the same owner
        // as this binding.
        toolPanel.setLifecycleOwner(lifecycleOwner);
        topPanel.setLifecycleOwner(lifecycleOwner);
        bottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks this field dirty; returning false for other ids means no
                // rebind is requested for them.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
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
        // Values are read into locals after the lock is released, so a setter running now only
        // marks a new bit for the next pass.
        kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable editTool = this.editTool;
        kr.co.talvorix.ui.image_editor.editor.EditorViewModel editorCanvas = this.editorCanvas;
        contents.ContentsViewModel editorState = this.editorState;
        kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel editFocus = this.editFocus;
        // 0xf8 covers 0x80 and the four variable bits but not the field bits 0x1 to 0x4. Setting
        // editorState gives 0x20 & 0xf8 = 0x20, so all six child setters run with the current
        // values. A field change alone (bit 0x1) gives 0x1 & 0xf8 = 0, so the setters are skipped
        // and only the child passes run.
        if ((dirtyFlags & 0xf8L) != 0) {
            this.topPanel.setTool(editTool);
            this.topPanel.setState(editorCanvas);
            this.topPanel.setFilter(editFocus);
            this.bottomPanel.setEditTool(editTool);
            this.bottomPanel.setEditFocus(editFocus);
            this.toolPanel.setItem(editorState);
        }
        // Runs each child's pending bindings now, so the values pushed above appear in this pass
        // rather than in a later frame.
        executeBindingsOn(toolPanel);
        executeBindingsOn(topPanel);
        executeBindingsOn(bottomPanel);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
