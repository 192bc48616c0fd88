/*
 * Registers OutletHomeViewModel with Hilt's ViewModel support through two nested modules. One
 * binds the class into the ViewModel map of the ViewModelComponent. The other contributes a
 * class-keyed entry to the key set in the ActivityRetainedComponent, which Hilt's ViewModel
 * factory checks.
 */
package kr.co.talvorix.ui.outlet_home.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = OutletHomeViewModel.class)
public final class OutletHomeHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class FlagBindsModule {
    /**
     * Maps the OutletHomeViewModel class key to the instance Dagger builds for it.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(OutletHomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(OutletHomeViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagProvidesModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(OutletHomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true, so the outlet home feature is never reported off.
      return true;
    }
  }
}
