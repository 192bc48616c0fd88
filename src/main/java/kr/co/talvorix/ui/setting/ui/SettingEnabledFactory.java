/*
 * Supplies the settings flag as a boxed Boolean: get delegates to isEnabled, which forwards to
 * SettingFlagProvider.isEnabled, a method that returns true.
 */
package kr.co.talvorix.ui.setting.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SettingEnabledFactory implements Factory<Boolean> {
  public static boolean isEnabled() {
    return SettingFlagsModule.SettingFlagProvider.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  private static final class EnabledFactoryHolder {
    private static final SettingEnabledFactory INSTANCE = new SettingEnabledFactory();
  }
}
