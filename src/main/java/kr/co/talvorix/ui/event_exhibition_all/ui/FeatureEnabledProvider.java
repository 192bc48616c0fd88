/*
 * Dagger factory for the exhibition key-set value; get boxes the result of
 * EventExhibitionAllModule.FeatureFlagsModule.isEnabled, which is always true.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FeatureEnabledProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return EventExhibitionAllModule.FeatureFlagsModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  }
}
