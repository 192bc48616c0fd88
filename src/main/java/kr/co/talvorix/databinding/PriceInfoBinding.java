/*
 * Binds a review item to a layout with five star icons and three text views. setItem (variable id
 * 6) stores the item, marks bit 0 and schedules a rebind. executeBindings reads the item's name,
 * star score, brand and description once, turns the score into five on/off flags and hands them to
 * the icon and text adapters. invalidateAll sets bit 1. Either bit triggers the same full update,
 * so every bound view is rewritten on each pass.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class PriceInfoBinding extends PriceInfoBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 9 to 11 are found by id. Slots 0 to 8 (the root, the five stars and the three
        // text views) are found by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.review_header_layout, 9);
        sViewsWithIds.put(R.id.review_image, 10);
        sViewsWithIds.put(R.id.review_content_layout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTitleView;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PriceInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, one past the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PriceInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clearing the tags of the bound views removes the markers that mapBindings read to place
        // them.
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mTitleView.setTag(null);
        this.brandText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only id 6 is stored. Other ids return false so the caller can try another variable.
        if (6 == variableId) {
            setItem((app.module.data.ReviewItemDataV2) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.module.data.ReviewItemDataV2 item) {
        this.mItem = item;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // ORed in, so a full rebind already pending from invalidateAll is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // Copying and resetting under the lock means a setItem arriving mid-pass sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelImageUrl = null;
        boolean star4Visibility = false;
        boolean star5Visibility = false;
        app.module.data.ReviewItemDataV2 item = mItem;
        boolean star3Visibility = false;
        java.lang.String itemBrandNameValue = null;
        java.lang.String itemModelNameValue = null;
        boolean star2Visibility = false;
        // Stays 0 when the item is null, which turns all five stars off; the text views then
        // receive null.
        int itemGrade = 0;
        boolean star1Visibility = false;

        // Star n is on when the score exceeds n-1. A score of 3 turns stars 1 to 3 on and stars 4
        // and 5 off. A score of 0 or less turns all of them off, and a score of 5 or more turns
        // all of them on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
            // read item.itemName
                itemModelNameValue = item.getItemName();

                // The star score drives every star flag computed below.
                itemGrade = item.getStarScore();
            // read item.brand
                itemBrandNameValue = item.getBrand();

            // read item.desc
                itemModelImageUrl = item.getDesc();
            }


            // read item.grade > 1
            star2Visibility = (itemGrade) > (1);
            // read item.grade > 2
            star3Visibility = (itemGrade) > (2);
            // read item.grade > 3
            star4Visibility = (itemGrade) > (3);
            // read item.grade > 4
            star5Visibility = (itemGrade) > (4);
            // read item.grade > 0
            star1Visibility = (itemGrade) > (0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // setIconByEnabled receives the on/off flag for each star; that helper decides what
            // each state looks like.
            kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.star1, star1Visibility);
            kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.star2, star2Visibility);
            kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.star3, star3Visibility);
            kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.star4, star4Visibility);
            kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.star5, star5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, itemModelNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, itemBrandNameValue);
            // The description view is filled from item.getDesc(), held in the local
            // itemModelImageUrl.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemModelImageUrl);
        }
    }
    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observable fields registered, there is no change to react to.
        return false;
    }

}
