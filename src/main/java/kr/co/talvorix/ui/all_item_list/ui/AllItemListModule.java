/*
 * Hilt modules that register AllItemListViewModel. The binding module, installed in the ViewModel
 * component, puts the view model into Hilt's ViewModel map keyed by its class. The flag module,
 * installed in the activity-retained component, adds that class key to the matching key set.
 */
package kr.co.talvorix.ui.all_item_list.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AllItemListViewModel.class)
public final class AllItemListModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class AllItemListBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(AllItemListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(AllItemListViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AllItemListFlagModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(AllItemListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Always true; AllItemListFlagProvider returns this same value.
      return true;
    }
  }
}
