package kr.co.talvorix.ui.filter_bottom_sheet.data;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class FilterDataFactory implements dagger.internal.h_2<FilterItemsData> {
  @Override
  public FilterItemsData get() {
    return newInstance();
  }

  /**
   * Returns a new FilterItemsData on every call; get() takes the same path, so nothing is cached.
   */
  public static FilterItemsData newInstance() {
    return new FilterItemsData();
  }

  private static final class InstanceHolder {
    private static final FilterDataFactory INSTANCE = new FilterDataFactory();
  }
}
