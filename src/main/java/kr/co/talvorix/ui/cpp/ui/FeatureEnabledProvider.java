/*
 * Dagger factory for the Cpp key-set value; get boxes the result of
 * CppModule.FeatureFlagsModule.isEnabled, which is always true.
 */
package kr.co.talvorix.ui.cpp.ui;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FeatureEnabledProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return CppModule.FeatureFlagsModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  }
}
