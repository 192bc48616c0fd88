/*
 * Declares the two Hilt modules that make SplashViewModel creatable by Hilt's ViewModel factory.
 */
package kr.co.talvorix.ui.splash.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SplashBindings {
    /**
     * Binds SplashViewModel as a ViewModel in the ViewModel component's map, keyed lazily by its
     * class.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SplashViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SplashFlags {
    /**
     * Adds SplashViewModel's class key to the activity-retained key set; the entry's value is
     * always true.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SplashViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
