/*
 * Shows a CategoryDirectItem's image and title in an image view and a text view, with a side image
 * found by resource id. The image, title and root are found through their binding tags, so those
 * tags are cleared after mapping. Setting the item, directly or through setVariable with id 6,
 * stores it, sets bit 0, notifies property 6 and schedules a rebind. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it loads the image URL and sets the
 * title.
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

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.CategoryDirectItem;

public class ModuleItemBinding extends OrderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the side image is found by id; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.item_side_image, 3);
    }

    public ModuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, image 1, title 2, side image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The side image from slot 3 is passed second, between the main image and the title, to
        // match the base class's field order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // The side image's tag is not cleared here, because mapBindings found it by id rather than
        // by a binding tag.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 1 here because bit 0 belongs to the data module.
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
        // For id 6, a value that is not a CategoryDirectItem throws ClassCastException; any other
        // id returns false.
        if (6 == variableId) {
            setDataModule((CategoryDirectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModule(CategoryDirectItem dataModule) {
        this.dataModule = dataModule;
        synchronized(this) {
            // Example: with the flags at 0x2 after construction, this gives 0x3, and
            // executeBindings treats that the same as either bit alone.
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
        String dataModuleTitle = null;
        String dataModuleImageUrl = null;

        synchronized(this) {
            // Reading and zeroing under one lock keeps a setter call made during this pass from
            // being lost, because it sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryDirectItem dataModule = this.dataModule;


        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both title and URL null, and both are still passed to the
                // views.
                if (dataModule != null) {
                    // read dataModule.title
                    dataModuleTitle = dataModule.getTitle();
                    // read dataModule.imageUrl
                    dataModuleImageUrl = dataModule.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together and use the same item snapshot read above.
            ViewUtils.loadUrl(this.imageView, dataModuleImageUrl, null);
            TextViewBindingAdapter.setText(this.titleTextView, dataModuleTitle);
        }
    }
    // bit 0: data module changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
