/*
 * Supplies a Boolean read from NewMainModule.EnabledFlagModule.isEnabled, which returns true, so
 * get yields Boolean.TRUE on every call.
 */
package kr.co.talvorix.ui.new_main.ui;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NewMainEnabledProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return NewMainModule.EnabledFlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final NewMainEnabledProvider INSTANCE = new NewMainEnabledProvider();
  }
}
