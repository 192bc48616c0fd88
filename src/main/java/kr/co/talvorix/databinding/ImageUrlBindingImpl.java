/*
 * Binds an ImageUrlAndLadingUrlItem to two ImageViews: the landing URL decides which one is shown,
 * while both load the same image URL. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then reads the item and applies visibility and image loading whenever either bit is set.
 */
package kr.co.talvorix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem;

public class ImageUrlBindingImpl extends ImageUrlItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills the three slots only from tagged views: slot 0 is the
     * root, and slots 1 and 2 are the images.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageUrlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings runs a full
        // bind even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the item variable; a value of another type under that id throws
        // ClassCastException at the cast, and any other id returns false.
        if (6 == variableId) {
            setItem((ImageUrlAndLadingUrlItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ImageUrlAndLadingUrlItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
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
        java.lang.String itemImageUrl = null;
        java.lang.String itemLandingUrl = null;
        boolean itemLandingUrlEmpty = false;
        ImageUrlAndLadingUrlItem item = this.mItem;
        boolean itemLandingUrlNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both URLs null, and TextUtils.isEmpty(null) is true, so that
                // case is treated like an empty landing URL.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.landingUrl
                    itemLandingUrl = item.getLandingUrl();
                }
                // read TextUtils.isEmpty(itemLandingUrl)
                itemLandingUrlEmpty = TextUtils.isEmpty(itemLandingUrl);
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemLandingUrlEmpty) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read !itemLandingUrlEmpty
                itemLandingUrlNotEmpty = !itemLandingUrlEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two visibility calls get opposite booleans: a landing URL of "" or null gives
            // true to primaryImage and false to secondaryImage, while "x" gives the reverse. Both
            // images still receive itemImageUrl.
            ViewUtils.setVisibleOrGone(this.primaryImage, itemLandingUrlEmpty);
            ViewUtils.loadUrl(this.primaryImage, itemImageUrl, null);
            ViewUtils.setVisibleOrGone(this.secondaryImage, itemLandingUrlNotEmpty);
            ViewUtils.loadUrl(this.secondaryImage, itemImageUrl, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
