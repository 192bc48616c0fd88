/*
 * Registers SearchViewModel with Hilt's ViewModel maps through two modules. The activity-retained
 * module adds the class as a key to the key set. The ViewModel-scoped module binds the injected
 * SearchViewModel as a ViewModel under the same lazy class key.
 */
package kr.co.talvorix.ui.search.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SearchViewModel.class)
public final class SearchFlagsModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SearchFlagProvider {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SearchViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SearchFlagBindings {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SearchViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(SearchViewModel vm);
  }
}
