/*
 * Binds the editor main screen: a root ConstraintLayout with an included toolbar binding dualIcon,
 * an edited image, two text choices and a progress animation. setToolbarVM and setViewModel store
 * their values and mark dirty bits. executeBindings hands the toolbar value to dualIcon, wires the
 * two texts' click listeners to the view model, then runs dualIcon's own pending bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to dualIcon.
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

public class FragmentEditorMainBindingImpl extends EditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root includes include_toolbar at slot 1, and the five ids fill slots 2
        // to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.edited_image, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.footer_text, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
    }


    public FragmentEditorMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentEditorMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (kr.co.talvorix.databinding.DualIconBinding) bindings[1]
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Registers dualIcon so that its rebind requests are handled through this binding.
        setContainedBinding(this.dualIcon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 a change on local field 0, 0x2 toolbarVM, 0x4 viewModel, 0x8 full
            // refresh.
            mDirtyFlags = 0x8L;
        }
        dualIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dualIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setToolbarVM((contents.ContentsViewModel) variable);
        }
        else if (7 == variableId) {
            setViewModel((kr.co.talvorix.ui.image_editor.editor.main.ImageUploadViewModel) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarVM(@Nullable contents.ContentsViewModel toolbarVM) {
        this.mToolbarVM = toolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable kr.co.talvorix.ui.image_editor.editor.main.ImageUploadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dualIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        // The click lambdas below capture this local, so a later setViewModel needs the 0x4 pass
        // to replace them.
        contents.ContentsViewModel toolbarVM = this.mToolbarVM;
        kr.co.talvorix.ui.image_editor.editor.main.ImageUploadViewModel viewModel = this.mViewModel;
        // 0xe is 0x8 | 0x4 | 0x2. Setting only the view model gives 0x4 & 0xe = 0x4, so setItem
        // also runs again with the current toolbar value; a field change alone (0x1) skips it.
        if ((dirtyFlags & 0xeL) != 0) {
            this.dualIcon.setItem(toolbarVM);
        }
        // 0xc is 0x8 | 0x4, so the listeners are rebuilt only when the view model is set or
        // everything is invalidated, not when only the toolbar value changes; a null view model
        // clears both listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            // The two choices open the edit screen of their type (ImageUploadViewModel.type).
            this.titleText.setOnClickListener(viewModel == null ? null : v -> viewModel.type(kr.co.talvorix.ui.image_editor.editor.EditType.ROTATION));
            this.footerText.setOnClickListener(viewModel == null ? null : v -> viewModel.type(kr.co.talvorix.ui.image_editor.editor.EditType.BRIGHTNESS));
        }
        // Runs dualIcon's pending bindings in this same pass.
        executeBindingsOn(dualIcon);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
