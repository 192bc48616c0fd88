/*
 * Binds an exhibition banner image to two variables: an EventExhibitionItem that supplies the
 * image and landing URLs, and an ExhibitionAllViewModel that receives clicks. setItem raises dirty
 * bit 0x1, setViewModel raises 0x2 and invalidateAll raises 0x4. Each setter reports its own id, 6
 * or 24, before requesting a rebind. When any of the three bits is set, executeBindings loads the
 * image and installs or removes the click listener.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemEventExhibitionBindingImpl extends ImageEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public ItemEventExhibitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEventExhibitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (6 == variableId) {
            setItem((app.event.EventExhibitionItem) variable);
        }
        else if (24 == variableId) {
            setViewModel((kr.co.talvorix.ui.event_exhibition_all.ui.ExhibitionAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.event.EventExhibitionItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable kr.co.talvorix.ui.event_exhibition_all.ui.ExhibitionAllViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        app.event.EventExhibitionItem item = this.mItem;
        kr.co.talvorix.ui.event_exhibition_all.ui.ExhibitionAllViewModel viewModel = this.mViewModel;
        // Mask 0x7 covers all three bits. For example, flags of 0x2 after only setViewModel still
        // give 0x2 & 0x7 = 2, which rebinds both the image and the listener.
        if ((dirtyFlags & 0x7L) != 0) {
            // The final copies let the click lambda capture this pass's values. A later setItem
            // changes mItem but not what an existing listener posts.
            final app.event.EventExhibitionItem boundItem = item;
            final kr.co.talvorix.ui.event_exhibition_all.ui.ExhibitionAllViewModel boundViewModel = viewModel;
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, boundItem != null ? boundItem.getData().getImageUrl() : null, null);
            // The listener is null unless both the item and the view model are set. On click, it
            // reads the landing URL from the item's data at that moment and passes it to postUrl.
            this.imageView.setOnClickListener(boundItem == null || boundViewModel == null ? null : v -> boundViewModel.postUrl(boundItem.getData().getLandingUrl()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
