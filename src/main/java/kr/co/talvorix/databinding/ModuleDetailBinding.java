/*
 * Shows an ExhibitionItem's image, name and sell price in an image view and two text views. With
 * no id table, mapBindings finds the root and all three child views by their binding tags, so each
 * tag is cleared after lookup. Setting the item, directly or through setVariable with id 6, stores
 * it, sets bit 0, notifies listeners of property 6 and schedules a rebind. executeBindings takes
 * and clears the flags under the lock and, if either bit is set, reads the three values and passes
 * them to the image loader and text setters.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.ExhibitionItem;
import kr.co.talvorix.etc.ViewBindings;

public class ModuleDetailBinding extends OrderDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // A null id table means every mapped view, including the image and the two texts, must
        // carry a binding tag in the layout.
        sViewsWithIds = null;
    }

    public ModuleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, image 1, title 2, price 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing each lookup tag leaves the views' tags free after mapping; the root's tag is
        // cleared the same way once its field is set.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 1 here because bit 0 belongs to the order module.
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
        // A non-ExhibitionItem value for id 6 throws ClassCastException from the cast; any other
        // id returns false and stores nothing.
        if (6 == variableId) {
            setOrderModule((ExhibitionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderModule(ExhibitionItem orderModule) {
        this.orderModule = orderModule;
        synchronized(this) {
            // Example: starting from 0x2 after construction, this makes the flags 0x3. Either bit
            // alone is enough to pass the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String orderModuleImageUrl = null;
        String orderModuleName = null;
        String orderModuleSellPrice = null;

        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter call made during this pass
            // sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExhibitionItem orderModule = this.orderModule;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all three values stay null and are still passed on to the
                // views below.
                if (orderModule != null) {
                    // read orderModule.imageUrl
                    orderModuleImageUrl = orderModule.getImageUrl();
                    // read orderModule.name
                    orderModuleName = orderModule.getName();
                    // read orderModule.sellPrice
                    orderModuleSellPrice = orderModule.getSellPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, title and price are written in the same pass, and all three take their
            // values from the same item snapshot.
            ViewUtils.loadUrl(this.imageView, orderModuleImageUrl, null);
            TextViewBindingAdapter.setText(this.titleTextView, orderModuleName);
            ViewBindings.setTextIfNotEmpty(this.priceTextView, orderModuleSellPrice);
        }
    }
    // bit 0: order module changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
