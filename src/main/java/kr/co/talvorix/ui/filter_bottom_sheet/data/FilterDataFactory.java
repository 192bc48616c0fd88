/*
 * Supplies FilterItemsData objects, which need no dependencies. get delegates to the static
 * newInstance, which calls the no-argument constructor, so each call returns a new
 * FilterItemsData.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FilterDataFactory implements dagger.internal.Factory<FilterItemsData> {
  @Override
  public FilterItemsData get() {
    return newInstance();
  }

  public static FilterItemsData newInstance() {
    return new FilterItemsData();
  }

  private static final class InstanceHolder {
    private static final FilterDataFactory INSTANCE = new FilterDataFactory();
  }
}
