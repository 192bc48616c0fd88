/*
 * Fragment-component entry point; BaseSettingFragment casts its component to this type to inject
 * SettingFragment's members.
 */
package kr.co.talvorix.ui.setting.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SettingFragmentInjector {
  void inject(SettingFragment settingFragment);

}
