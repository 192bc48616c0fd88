/*
 * Supplies FilterViewModel objects, which need no dependencies. get delegates to the static
 * newInstance, which calls the no-argument constructor, so each call returns a new
 * FilterViewModel.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FilterStateFactory implements dagger.internal.Factory<FilterViewModel> {
  @Override
  public FilterViewModel get() {
    return newInstance();
  }

  public static FilterViewModel newInstance() {
    return new FilterViewModel();
  }

  private static final class InstanceHolder {
    private static final FilterStateFactory INSTANCE = new FilterStateFactory();
  }
}
