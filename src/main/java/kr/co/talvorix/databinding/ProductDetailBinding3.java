/*
 * Binds a large footer layout of ConstraintLayout sections, texts, images, divider views, a Group
 * and a Button, and declares one variable, a FooterModule. The constructor looks up 54 slots
 * through mapBindings, passes them to ModuleBaseBinding in that class's own parameter order, tags
 * the root and schedules a first rebind. setVariable routes id 6 to setModule, which only stores
 * the module. executeBindings clears the dirty mask and writes nothing to the views.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.FooterModule;

public class ProductDetailBinding3 extends ModuleBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot; slots run from 1 to 53 with no gaps, and slot 0 is the root, which
    // is why 54 is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footer_layout_1, 1);
    sViewsWithIds.put(R.id.footer_text_2, 2);
    sViewsWithIds.put(R.id.footer_text_3, 3);
    sViewsWithIds.put(R.id.footer_image_4, 4);
    sViewsWithIds.put(R.id.footer_layout_5, 5);
    sViewsWithIds.put(R.id.footer_text_6, 6);
    sViewsWithIds.put(R.id.footer_text_7, 7);
    sViewsWithIds.put(R.id.footer_layout_8, 8);
    sViewsWithIds.put(R.id.footer_text_9, 9);
    sViewsWithIds.put(R.id.footer_text_10, 10);
    sViewsWithIds.put(R.id.footer_layout_11, 11);
    sViewsWithIds.put(R.id.footer_text_12, 12);
    sViewsWithIds.put(R.id.footer_text_13, 13);
    sViewsWithIds.put(R.id.footer_layout_14, 14);
    sViewsWithIds.put(R.id.footer_text_15, 15);
    sViewsWithIds.put(R.id.footer_text_16, 16);
    sViewsWithIds.put(R.id.footer_text_17, 17);
    sViewsWithIds.put(R.id.footer_line_18, 18);
    sViewsWithIds.put(R.id.footer_text_19, 19);
    sViewsWithIds.put(R.id.footer_line_20, 20);
    sViewsWithIds.put(R.id.footer_text_21, 21);
    sViewsWithIds.put(R.id.footer_line_22, 22);
    sViewsWithIds.put(R.id.footer_text_23, 23);
    sViewsWithIds.put(R.id.footer_image_24, 24);
    sViewsWithIds.put(R.id.footer_text_25, 25);
    sViewsWithIds.put(R.id.footer_text_26, 26);
    sViewsWithIds.put(R.id.footer_text_27, 27);
    sViewsWithIds.put(R.id.footer_text_28, 28);
    sViewsWithIds.put(R.id.footer_text_29, 29);
    sViewsWithIds.put(R.id.footer_text_30, 30);
    sViewsWithIds.put(R.id.footer_text_31, 31);
    sViewsWithIds.put(R.id.footer_text_32, 32);
    sViewsWithIds.put(R.id.footer_text_33, 33);
    sViewsWithIds.put(R.id.footer_text_34, 34);
    sViewsWithIds.put(R.id.footer_text_35, 35);
    sViewsWithIds.put(R.id.footer_line_36, 36);
    sViewsWithIds.put(R.id.footer_text_37, 37);
    sViewsWithIds.put(R.id.footer_line_38, 38);
    sViewsWithIds.put(R.id.footer_text_39, 39);
    sViewsWithIds.put(R.id.footer_line_40, 40);
    sViewsWithIds.put(R.id.footer_text_41, 41);
    sViewsWithIds.put(R.id.footer_text_42, 42);
    sViewsWithIds.put(R.id.footer_line_43, 43);
    sViewsWithIds.put(R.id.footer_text_44, 44);
    sViewsWithIds.put(R.id.footer_text_45, 45);
    sViewsWithIds.put(R.id.footer_text_46, 46);
    sViewsWithIds.put(R.id.footer_image_47, 47);
    sViewsWithIds.put(R.id.footer_image_48, 48);
    sViewsWithIds.put(R.id.footer_image_49, 49);
    sViewsWithIds.put(R.id.footer_image_50, 50);
    sViewsWithIds.put(R.id.footer_image_51, 51);
    sViewsWithIds.put(R.id.footer_group_52, 52);
    sViewsWithIds.put(R.id.footer_button_53, 53);
  }

  private long mDirtyFlags = -1L;

  public ProductDetailBinding3(DataBindingComponent bindingComponent, View root) {
    // The count must stay one more than the highest slot in sViewsWithIds; with a smaller count
    // the array would be too short, and reading bindings[53] below would fail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }

  private ProductDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Order follows the parent constructor's parameters, not the slot numbers: slot 1 is passed
    // first and the root, slot 0, second. Changing a view's type in the layout means changing its
    // cast here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[5]
        , (View) bindings[22]
        , (Button) bindings[53]
        , (Group) bindings[52]
        , (ImageView) bindings[24]
        , (ImageView) bindings[47]
        , (ImageView) bindings[48]
        , (ImageView) bindings[50]
        , (ImageView) bindings[51]
        , (ImageView) bindings[4]
        , (ImageView) bindings[49]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[35]
        , (TextView) bindings[41]
        , (TextView) bindings[21]
        , (TextView) bindings[31]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (AppCompatTextView) bindings[45]
        , (TextView) bindings[46]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (TextView) bindings[6]
        , (TextView) bindings[32]
        , (TextView) bindings[44]
        , (TextView) bindings[17]
        , (TextView) bindings[23]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[39]
        , (TextView) bindings[42]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[16]
        , (TextView) bindings[7]
        , (TextView) bindings[37]
        , (View) bindings[36]
        , (View) bindings[38]
        , (View) bindings[40]
        , (View) bindings[43]
        , (View) bindings[18]
        , (View) bindings[20]
        );
    // Clears the tag on the inherited rootLayout view, then setRootTag attaches this binding to
    // the root view passed in.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is set to 0x2; no setter in this class sets 0x1. hasPendingBindings reports
        // true until executeBindings zeroes the mask.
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
    // Only variable id 6 is accepted, and its value must be a FooterModule or the cast throws
    // ClassCastException; other ids return false.
    if (6 == variableId) {
      setModule((FooterModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the module in the inherited mModule field without marking anything dirty or requesting
   * a rebind.
   */
  public void setModule(FooterModule module) {
    this.mModule = module;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the mask under the lock it shares with invalidateAll; no view is written, so a rebind
    // changes only what hasPendingBindings reports.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
