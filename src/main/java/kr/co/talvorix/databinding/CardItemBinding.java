/*
 * Binds a MenuModuleItemV2Data to a card with a rounded clip layout. setImage stores the value,
 * sets bit 1 of mDirtyFlags and requests a rebind, and executeBindings then loads the image URL
 * into the thumbnail and sets the title. invalidateAll sets bit 2 instead, which follows the same
 * path.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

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

import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.view.custom.RoundClippingLayout;
import app.module.data.MenuModuleItemV2Data;

/**
 * Binds a MenuModuleItemV2Data. It loads the item's image URL into the thumbnail and shows its
 * title.
 */
public class CardItemBinding extends RoundImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The clip layout is found by id at slot 3 of the four-slot array; the constructor takes
        // slots 0 to 2 as the root, thumbnail and title views.
        sViewsWithIds.put(kr.co.talvorix.R.id.card_item_clip_layout, 3);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, so changes inside the data object
        // show only after setImage is called again.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (RoundClippingLayout) bindings[3]);
        this.rootLayout.setTag(null);
        this.thumbImage.setTag(null);
        // The title view is held in this class rather than in RoundImageBinding.
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Id 6 is the image variable; other ids return false.
        if (6 == variableId) {
            this.setImage((MenuModuleItemV2Data) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void setImage(@Nullable MenuModuleItemV2Data image) {
        // The value is stored without updateRegistration, which fits the zero local fields.
        this.mImage = image;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MenuModuleItemV2Data image = this.mImage;
        String title = null;
        String imageUrl = null;
        // bit 1: item changed, bit 2: full rebind requested
        long changed = dirtyFlags & 3L;
        // A null image leaves both values null, so the thumbnail is loaded with a null URL and the
        // title is set to null.
        if (changed != 0L && image != null) {
            title = image.getTitle();
            imageUrl = image.getImageUrl();
        }

        if (changed != 0L) {
            // Bit 1 and bit 2 do the same work here: flags of 2 from the constructor and 1 after
            // setImage both reload the image and the title.
            ViewUtils.loadUrl(this.thumbImage, imageUrl, null);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

}
