/*
 * Binds a product cell: an image, title, description and discount text, plus a root
 * ConstraintLayout held in this class. mapBindings fills five slots and the superclass receives
 * four views in its own parameter order. A single dirty bit records whether the full refresh has
 * run yet, whether that refresh came from the constructor or a later invalidateAll.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class TextImageBinding2 extends ImageTextBinding10 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slots 1 to 4 follow this put order; slot 0 is the root.
    viewIds.put(R.id.productImage, 1);
    viewIds.put(R.id.productTitle, 2);
    viewIds.put(R.id.productDescription, 3);
    viewIds.put(R.id.productDiscount, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TextImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private TextImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: discount (slot 4), image (1), title (2), description (3).
    super(bindingComponent, root, 0
      , (TextView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Stored here because the superclass takes no root parameter; its tag is cleared once
    // mapBindings has used it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // executeBindings only resets this to 0, so the flag marks pending state and nothing else.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
