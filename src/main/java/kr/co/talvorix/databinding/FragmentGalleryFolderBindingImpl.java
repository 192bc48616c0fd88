/*
 * Binds the gallery folder layout: a root ConstraintLayout with a CameraX PreviewView and a
 * RecyclerView, both found by id. Two variables, a ContentsViewModel through setGalleryItem and a
 * GalleryFolderViewModel through setFolderItem, can be set by id or directly. Each setter marks
 * its own dirty bit, notifies observers and requests a rebind. executeBindings takes and clears
 * the bits while reading both values.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class FragmentGalleryFolderBindingImpl extends GalleryFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // preview_view goes to slot 1 and recycler_view to slot 2; with slot 0 for the root, that
        // makes three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGalleryFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGalleryFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag places this binding's tag on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit above 0x1 for galleryItem and 0x2 for folderItem;
            // assigning it drops any earlier bits.
            mDirtyFlags = 0x4L;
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
        // Id 6 routes to setGalleryItem and id 7 to setFolderItem; the casts throw
        // ClassCastException for a value of another type, and any other id returns false.
        if (6 == variableId) {
            setGalleryItem((contents.ContentsViewModel) variable);
        }
        else if (7 == variableId) {
            setFolderItem((kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGalleryItem(@Nullable contents.ContentsViewModel galleryItem) {
        this.mGalleryItem = galleryItem;
        synchronized(this) {
            // OR keeps bits already pending, so setting both items before the next pass leaves
            // 0x3, and one pass can see both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFolderItem(@Nullable kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderViewModel folderItem) {
        this.mFolderItem = folderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so every call returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        contents.ContentsViewModel galleryItem = this.mGalleryItem;
        kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderViewModel folderItem = this.mFolderItem;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
