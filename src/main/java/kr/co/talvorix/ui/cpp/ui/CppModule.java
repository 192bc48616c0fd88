/*
 * Hilt modules that register CppViewModel. BindingsModule binds it into the ViewModel map under
 * its class in the ViewModel component. FeatureFlagsModule adds that class to the key set in the
 * activity-retained component.
 */
package kr.co.talvorix.ui.cpp.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CppViewModel.class)
public final class CppModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(CppViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FeatureFlagsModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // The key set only uses the class key; the value is always true.
      return true;
    }
  }
}
