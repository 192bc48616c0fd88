/*
 * Shows a HotDealInfoItem's total count in a single text view. setData, or setVariable with id 6,
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings reads and clears the
 * flags and passes getTotalCount to titleText. The label and icon views are located by id and
 * handed to the superclass, but are not bound here.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.data.module.HotDealInfoItem;

public class TextTitleBinding extends CountItemBinding {

    private final ConstraintLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Label and icon ids map to slots 2 and 3; the root at slot 0 and the text at slot 1 are
     * filled by mapBindings without an id entry.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(kr.co.talvorix.R.id.COUNT_ITEM_LABEL, 2);
        viewIdToIndex.put(kr.co.talvorix.R.id.COUNT_ITEM_ICON, 3);
    }

    private long dirtyFlags = -1L;

    public TextTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex)
        );
    }

    private TextTitleBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 3, the icon, is passed before slot 2, the label, to match the superclass parameter
        // order.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]
        );

        this.titleText.setTag(null);
        // Within this class rootLayout is only used to clear its tag after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass, while bit 0x1, set by setData, marks new data.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((HotDealInfoItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable HotDealInfoItem data) {
        this.data = data;


        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String titleValue = null;
        HotDealInfoItem localData = data;

        // Example: construction leaves 0x2, so changedBits is 2 and titleText is set to null
        // before any item arrives; a later setData whose total count is "12" sets 0x1 and the next
        // pass writes "12".
        final long changedBits = dirtyFlags & 0x3L;
        if (changedBits != 0) {
            if (localData != null) {
                titleValue = localData.getTotalCount();
            }
        }

        if (changedBits != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
    }
}
