/*
 * Registers PushSettingViewModel with Hilt's ViewModel maps through two modules. The
 * activity-retained module puts the class into the key set. The ViewModel-scoped module binds the
 * injected PushSettingViewModel as a ViewModel under the same lazy class key.
 */
package kr.co.talvorix.ui.setting.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PushSettingViewModel.class)
public final class SettingFlagsModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SettingFlagProvider {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PushSettingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SettingFlagBindings {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PushSettingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(PushSettingViewModel vm);
  }
}
