/*
 * Dagger factory for the category home key-set value; get boxes the result of
 * CategoryHomeModule.FeatureFlagsModule.isEnabled, which is always true.
 */
package kr.co.talvorix.ui.category_home.ui;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FeatureEnabledProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return CategoryHomeModule.FeatureFlagsModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  }
}
