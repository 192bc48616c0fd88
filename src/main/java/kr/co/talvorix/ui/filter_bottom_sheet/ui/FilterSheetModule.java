/*
 * Registers FilterBottomSheetViewModel with Hilt's view model support. BindingModule binds it into
 * the map of view models keyed by class for the view model component. FlagProvider adds the same
 * class key to the key set for the activity-retained component.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FilterBottomSheetViewModel.class)
public final class FilterSheetModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(FilterBottomSheetViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(FilterBottomSheetViewModel vm);

  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagProvider {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(FilterBottomSheetViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Returns a fixed true, so FilterSheetFlagFactory always yields true for this key.
      return true;
    }
  }
}
