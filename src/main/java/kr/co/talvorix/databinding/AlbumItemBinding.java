/*
 * Binds an AlbumItem to an album row: the thumbnail loads the item's URI, titleView shows the
 * album's count as text, and priceView shows the album's name. A click on the root layout goes to
 * the item's listener. setItem and changes of the registered item set bit 1 of mDirtyFlags, and
 * invalidateAll sets bit 2. requestRebind leads to executeBindings, which reads and clears the
 * flags under the lock. The click callback is built once in the constructor but is attached only
 * on a pass that sees bit 2.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.AlbumClickListener;
import ui.imagepicker.AlbumItem;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.ui.image_editor.data.Album;

public class AlbumItemBinding extends TextImageDetailBinding implements AlbumClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 4 of the five-slot array given to mapBindings;
        // slots 0 to 3 hold the other mapped views.
        sViewsWithIds.put(kr.co.talvorix.R.id.album_item_icon, 4);
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, so one observable slot exists; setItem uses that
        // slot, slot 0, to watch the item.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4]);
        this.titleView.setTag(null);
        this.thumbImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.setRootTag(root);
        // The listener is built with this binding as handler and id 1; onClick below does not read
        // the id.
        this.mCallback1 = new AlbumClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2. executeBindings
            // rebinds the views for either bit and attaches the click listener only for 2.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the item variable. Any other id returns false so the caller knows nothing was
        // set, and a value of another type fails the cast.
        if (6 == variableId) {
            this.setItem((AlbumItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChanged((AlbumItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(AlbumItem viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty and returns true; any other field change
            // returns false and causes no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void setItem(@Nullable AlbumItem item) {
        // Registering before storing moves the watch from the old item to the new one, so
        // onFieldChange reports changes of the current item only; null clears the watch.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AlbumItem item = this.item;
        Album album = null;
        String albumCountText = null;
        int albumCount = 0;
        String albumName = null;
        Uri uri = null;
        // bit 1: item changed, bit 2: full rebind requested
        long changedBits = dirtyFlags & 3L;
        if (changedBits != 0L) {
            // A null item, or an item without an album, leaves the count at 0 and the name null,
            // so titleView shows "0" and priceView gets null. An album with count 12 shows "12".
            if (item != null) {
                uri = item.getUri();
                album = item.getAlbum();
            }

            if (album != null) {
                albumName = album.getName();
                albumCount = album.getCount();
            }

            albumCountText = String.valueOf(albumCount);
        }

        if (changedBits != 0L) {
            TextViewBindingAdapter.setText(this.titleView, albumCountText);
            // Runs on bit 1 or bit 2: after the constructor the flags are 2, and after setItem
            // alone they are 1.
            ViewUtils.loadUri(this.thumbImage, uri, null);
            TextViewBindingAdapter.setText(this.priceView, albumName);
        }

        // the click listener only needs to be attached on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            // When the flags are 1 this is skipped, and the listener attached on the first pass
            // stays in place.
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the item at click time, so a click after setItem goes to the new item's listener;
        // nothing happens if the item or its listener is null.
        AlbumItem item = this.item;
        if (item != null) {
            AlbumItem.AlbumListener listener = item.getListener();
            if (listener != null) {
                listener.onAlbumClicked(item);
            }
        }
    }
}
