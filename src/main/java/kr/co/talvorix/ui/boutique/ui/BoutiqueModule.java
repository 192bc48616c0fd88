/*
 * Hilt modules that register BoutiqueViewModel. One, in the ViewModel component, binds the view
 * model into Hilt's ViewModel map under its class. The other, in the activity-retained component,
 * adds that class key to the key set.
 */
package kr.co.talvorix.ui.boutique.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BoutiqueViewModel.class)
public final class BoutiqueModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BoutiqueBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(BoutiqueViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(BoutiqueViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BoutiqueFlagModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(BoutiqueViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Constant true; BoutiqueFlagProvider returns this same value.
      return true;
    }
  }
}
