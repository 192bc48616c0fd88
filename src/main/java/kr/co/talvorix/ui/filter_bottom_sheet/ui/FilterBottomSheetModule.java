/*
 * Registers FilterViewModel with Hilt's view model support. BindingModule binds it into the map of
 * view models keyed by class for the view model component. FlagProvider adds the same class key to
 * the key set for the activity-retained component.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FilterViewModel.class)
public final class FilterBottomSheetModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(FilterViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(FilterViewModel vm);

  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagProvider {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(FilterViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Returns a fixed true, so FilterFlagFactory always yields true for this key.
      return true;
    }
  }
}
