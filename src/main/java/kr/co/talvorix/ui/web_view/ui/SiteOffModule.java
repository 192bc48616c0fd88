/*
 * Lists SiteOffViewModel for Hilt's ViewModel factory through a binding module and a key-set
 * module.
 */
package kr.co.talvorix.ui.web_view.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SiteOffViewModel.class)
public final class SiteOffModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SiteOffBindings {
    /**
     * Maps SiteOffViewModel, as a ViewModel, under its lazily held class key in the ViewModel
     * component.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SiteOffViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(SiteOffViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SiteOffFlags {
    /**
     * Adds the SiteOffViewModel key to the activity-retained key set; isEnabled always returns
     * true.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SiteOffViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
