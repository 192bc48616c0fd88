package kr.co.talvorix.ui.setting.ui;

@d5.a_2
public final class SettingFlagsModule {
  @t4.h_2
  @dagger.hilt.e_2
  public static final class SettingFlagProvider {
    /**
     * Always true; SettingEnabledFactory hands this value out unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }

  @t4.h_2
  @dagger.hilt.e_2
  public abstract static class SettingFlagBindings { }
}
