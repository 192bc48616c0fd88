package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class FilterFlagFactory implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant from newInstance(), so get() always yields Boolean.TRUE.
    return newInstance();
  }

  public static boolean newInstance() {
    return FilterBottomSheetModule.FlagProvider.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FilterFlagFactory INSTANCE = new FilterFlagFactory();
  }
}
