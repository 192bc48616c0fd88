/*
 * Creates a SortBottomSheetViewModel, which needs no dependencies: get calls newInstance, which
 * runs the no-argument constructor, so every call returns a separate ViewModel.
 */
package kr.co.talvorix.ui.sort_bottom_sheet;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SortBottomSheetFactory implements Factory<SortBottomSheetViewModel> {
  @Override
  public SortBottomSheetViewModel get() {
    return newInstance();
  }

  public static SortBottomSheetViewModel newInstance() {
    return new SortBottomSheetViewModel();
  }

  private static final class InstanceHolder {
    private static final SortBottomSheetFactory INSTANCE = new SortBottomSheetFactory();
  }
}
