/*
 * Registers SrpViewModel with Hilt's ViewModel map through two nested modules.
 */
package kr.co.talvorix.ui.srp.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SrpViewModel.class)
public final class SrpModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SrpBindings {
    /**
     * Installed in the ViewModel component: SrpViewModel goes into the ViewModel map under its
     * lazily held class key.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SrpViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(SrpViewModel vm);

  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SrpFlags {
    /**
     * Contributes SrpViewModel's class key to the activity-retained key set, with the constant
     * true as its value.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SrpViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
