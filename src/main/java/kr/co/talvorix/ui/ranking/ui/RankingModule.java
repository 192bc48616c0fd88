/*
 * Hilt modules registering RankingViewModel with Hilt's ViewModel factory. RankingBindingModule,
 * installed in the ViewModel component, binds the view model into HiltViewModelMap under its class
 * key. RankingFlagModule, installed in the activity-retained component, puts the same class key
 * into the map's key set. Both entries are keyed by RankingViewModel's class.
 */
package kr.co.talvorix.ui.ranking.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RankingViewModel.class)
public final class RankingModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class RankingBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(RankingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(RankingViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class RankingFlagModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(RankingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      // Always true, so the ranking feature is never reported off.
      return true;
    }
  }
}
