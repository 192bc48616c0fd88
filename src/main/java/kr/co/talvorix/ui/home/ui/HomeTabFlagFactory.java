/*
 * Supplies the Boolean entry for HomeViewModel's key by calling
 * HomeTabModule.FlagProvider.isEnabled, which returns true; get boxes that primitive result into a
 * Boolean.
 */
package kr.co.talvorix.ui.home.ui;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeTabFlagFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return newInstance();
  }

  public static boolean newInstance() {
    return HomeTabModule.FlagProvider.isEnabled();
  }

  private static final class InstanceHolder {
    private static final HomeTabFlagFactory INSTANCE = new HomeTabFlagFactory();
  }
}
