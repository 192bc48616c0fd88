/*
 * Fills a product row from a JalriNiaItem: the image URL goes to the icon, the brand to label, the
 * name to subLabel and the sell price to badge. setModule and invalidateAll only record dirty bits
 * and schedule a rebind. executeBindings later reads the module once and writes all four views
 * together. setVariable is the untyped entry point for variable id 6.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.JalriNiaItem;
import kr.co.talvorix.etc.ViewBindings;

/**
 * Binds one JalriNiaItem (variable id 6) to the icon, label, subLabel and badge views. Dirty
 * bits: 0x1 means the module changed, 0x2 means invalidate all.
 */
public class ProductInfoBindingImpl2 extends ModuleInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // module_info_extra_text is found by id and lands in slot 5; the other five slots, from 0
        // to 4, come from tagged views.
        sViewsWithIds.put(R.id.module_info_extra_text, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductInfoBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductInfoBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth argument is the id-mapped view from slot 5 and the fifth is slot 4, which the
        // class later uses as badge; swapping two TextView slots would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the tags of the tagged views only; the id-mapped view in slot 5 is left alone.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.subLabel.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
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
        if (6 == variableId) {
            // A value of another type under id 6 fails at the cast with ClassCastException; other
            // ids return false.
            setModule((JalriNiaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(JalriNiaItem module) {
        this.mModule = module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so edits inside a JalriNiaItem never trigger a rebind.
        // Call setModule again instead.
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
        String moduleImageUrl = null;
        String moduleName = null;
        String moduleSellPrice = null;
        String moduleBrand = null;
        JalriNiaItem module = this.mModule;

        // Either bit 0x1 or bit 0x2 triggers the full read; with a null module all four strings
        // stay null and are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (module != null) {
                    // read module.imageUrl
                    moduleImageUrl = module.getImageUrl();
                    // read module.name
                    moduleName = module.getName();
                    // read module.sellPrice
                    moduleSellPrice = module.getSellPrice();
                    // read module.brand
                    moduleBrand = module.getBrand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.loadUrl(this.icon, moduleImageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, moduleBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subLabel, moduleName);
            // The price goes through ViewBindings.setTextIfNotEmpty rather than the plain text
            // adapter used for label and subLabel.
            ViewBindings.setTextIfNotEmpty(this.badge, moduleSellPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
