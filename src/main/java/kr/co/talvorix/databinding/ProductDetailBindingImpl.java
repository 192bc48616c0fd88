/*
 * Concrete ItemLayoutBinding that finds its layout's views, passes them to the superclass
 * constructor, and tracks pending work in one dirty-flag word. The public constructor maps views
 * by id into a 34-slot array. The private constructor casts each slot to the superclass parameter
 * types, then tags the root and marks everything invalid. setDataModel, called directly or through
 * setVariable with id 6, stores the FooterModule, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the object lock. No observable fields are
 * registered, so onFieldChange never triggers a rebind.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ProductDetailBindingImpl extends ItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The 33 ids fill slots 1 to 33. Slot
        // 0 is not listed because it is filled from the tagged view rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_title_layout, 1);
        sViewsWithIds.put(R.id.footer_title_text, 2);
        sViewsWithIds.put(R.id.footer_close_image, 3);
        sViewsWithIds.put(R.id.footer_detail_layout, 4);
        sViewsWithIds.put(R.id.footer_info_container, 5);
        sViewsWithIds.put(R.id.footer_option_row_one, 6);
        sViewsWithIds.put(R.id.footer_text_one, 7);
        sViewsWithIds.put(R.id.footer_text_two, 8);
        sViewsWithIds.put(R.id.footer_text_three, 9);
        sViewsWithIds.put(R.id.footer_text_four, 10);
        sViewsWithIds.put(R.id.footer_option_row_two, 11);
        sViewsWithIds.put(R.id.footer_text_five, 12);
        sViewsWithIds.put(R.id.footer_text_six, 13);
        sViewsWithIds.put(R.id.footer_text_seven, 14);
        sViewsWithIds.put(R.id.footer_text_eight, 15);
        sViewsWithIds.put(R.id.footer_option_row_three, 16);
        sViewsWithIds.put(R.id.footer_text_nine, 17);
        sViewsWithIds.put(R.id.footer_text_ten, 18);
        sViewsWithIds.put(R.id.footer_text_eleven, 19);
        sViewsWithIds.put(R.id.footer_description_text, 20);
        sViewsWithIds.put(R.id.footer_separator, 21);
        sViewsWithIds.put(R.id.footer_section_layout, 22);
        sViewsWithIds.put(R.id.footer_first_image, 23);
        sViewsWithIds.put(R.id.footer_second_image, 24);
        sViewsWithIds.put(R.id.footer_third_image, 25);
        sViewsWithIds.put(R.id.footer_action_layout, 26);
        sViewsWithIds.put(R.id.footer_label_text, 27);
        sViewsWithIds.put(R.id.footer_price_text, 28);
        sViewsWithIds.put(R.id.footer_discount_text, 29);
        sViewsWithIds.put(R.id.footer_banner_layout, 30);
        sViewsWithIds.put(R.id.footer_banner_image, 31);
        sViewsWithIds.put(R.id.footer_bottom_layout, 32);
        sViewsWithIds.put(R.id.footer_footer_layout, 33);
    }


    public ProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 must cover the highest slot, 33, plus one. Adding an id with a higher slot requires
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 32
        // comes third and slot 21 comes last. Several slots share a type, so a reordering would
        // still compile and would silently hand the wrong view to a field. The 0 is the number of
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[21]
            );
        // Clears the tag that mapBindings read to locate this view, now that the view has been
        // found.
        this.headerLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil can return it later for the
        // same view.
        setRootTag(root);
        // Runs after all fields are assigned, so the first scheduled rebind sees every view in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any pending 0x1 bit is folded into the full rebind that 0x2
            // stands for.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed it. That bit can be 0x1 from
            // setDataModel or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false without storing anything.
        if (6 == variableId) {
            setDataModel((kr.co.talvorix.data.module.FooterModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataModel(@Nullable kr.co.talvorix.data.module.FooterModule dataModel) {
        // The model is stored before the dirty bit and the rebind request, so executeBindings,
        // which reads the field after taking the flags, finds the new value.
        this.mDataModel = dataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 6, the same id setVariable accepts, so listeners on that property learn
        // of the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The binding was built with zero local fields, so no observable is ever registered and this
     * always reports no change.
     */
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
            // Copies and clears the flags in one locked step. A setDataModel call arriving during
            // binding therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.FooterModule dataModel = this.mDataModel;
    }

    /**
     * This all-ones start value is replaced with 0x2 by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
