package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class FilterSheetFlagFactory implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant from FilterSheetModule.FlagProvider. With no state involved, every call
    // returns the same value.
    return newInstance();
  }

  public static boolean newInstance() {
    return FilterSheetModule.FlagProvider.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FilterSheetFlagFactory INSTANCE = new FilterSheetFlagFactory();
  }
}
