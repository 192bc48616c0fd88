/*
 * Binds one BrandPickV2Brand and an item-click callback onto a layout with a ConstraintLayout
 * root, a thumbnail image and a title text. setBrand and setOnItemClick, or setVariable with ids 6
 * and 7, store their value, set their own dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the object's lock. When any bit is set, it loads the thumbnail URL,
 * sets the brand name, copies the brand's selected state onto the root, and installs a click
 * listener that hands the brand to the callback.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class DetailItemBinding extends SearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_thumbnail_image, 1);
        sViewsWithIds.put(R.id.brand_thumbnail_title, 2);
    }


    public DetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 2
        // (R.id.brand_thumbnail_title), slot 0 (the root), then slot 1
        // (R.id.brand_thumbnail_image).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, above the brand bit 0x1 and the click bit 0x2.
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
        // Ids 6 and 7 are the only ones accepted; a non-null value of another type makes the cast
        // throw ClassCastException.
        if (6 == variableId) {
            setBrand((kr.co.talvorix.data.module.BrandPickV2Brand) variable);
        }
        else if (7 == variableId) {
            setOnItemClick((kotlin.jvm.functions.Function1) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBrand(@Nullable kr.co.talvorix.data.module.BrandPickV2Brand brand) {
        this.mBrand = brand;
        synchronized(this) {
            // Example: with flags at 0, setBrand makes them 0x1, and a setOnItemClick before the
            // next bind adds 0x2 for 0x3; one executeBindings pass then binds both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable kotlin.jvm.functions.Function1 onItemClick) {
        this.mOnItemClick = onItemClick;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.BrandPickV2Brand brand = this.mBrand;
        kotlin.jvm.functions.Function1 onItemClick = this.mOnItemClick;
        // Any of the three bits rebinds every view, so a change of callback alone also reloads the
        // image and text.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null brand the image, title and selected state keep their old values, but the
            // listener below is still replaced.
            if (brand != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, brand.getThumbnailImageUrl(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, brand.getBrandName());
            this.rootLayout.setSelected(brand.isSelected());
            }
            // Final copies make the lambda keep the brand and callback of this pass, so a later
            // setBrand changes the listener only on the next bind. A null callback removes the
            // listener, and a null brand reaches a non-null callback as null.
            final kotlin.jvm.functions.Function1 click = onItemClick;
            final kr.co.talvorix.data.module.BrandPickV2Brand clicked = brand;
            this.rootLayout.setOnClickListener(click == null ? null : v -> click.invoke(clicked));
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
