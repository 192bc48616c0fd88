/*
 * Hilt modules that register CategoryHomeViewModel. BindingsModule puts the view model into the
 * ViewModel map, keyed by its class, inside the ViewModel component. FeatureFlagsModule adds the
 * same class key to the key set in the activity-retained component.
 */
package kr.co.talvorix.ui.category_home.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CategoryHomeViewModel.class)
public final class CategoryHomeModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CategoryHomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(CategoryHomeViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FeatureFlagsModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CategoryHomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Only the class key matters; the value is a constant true.
      return true;
    }
  }
}
