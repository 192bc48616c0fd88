package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class FilterStateFactory implements dagger.internal.h_2<FilterViewModel> {
  @Override
  public FilterViewModel get() {
    return newInstance();
  }

  /**
   * Returns a fresh FilterViewModel on every call; get() delegates here with no caching.
   */
  public static FilterViewModel newInstance() {
    return new FilterViewModel();
  }

  private static final class InstanceHolder {
    private static final FilterStateFactory INSTANCE = new FilterStateFactory();
  }
}
