/*
 * Supplies the Boolean entry for FilterViewModel's key by calling
 * FilterBottomSheetModule.FlagProvider.isEnabled, which returns true; get boxes that primitive
 * result into a Boolean.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FilterFlagFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return newInstance();
  }

  public static boolean newInstance() {
    return FilterBottomSheetModule.FlagProvider.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FilterFlagFactory INSTANCE = new FilterFlagFactory();
  }
}
