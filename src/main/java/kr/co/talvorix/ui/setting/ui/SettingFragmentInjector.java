package kr.co.talvorix.ui.setting.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface SettingFragmentInjector {
  /**
   * BaseSettingFragment.injectOnce calls this on the fragment's component after casting it.
   */
  void inject(SettingFragment settingFragment);

}
