/*
 * Makes CommonWebViewViewModel known to Hilt's ViewModel machinery through one binding module and
 * one key-set module.
 */
package kr.co.talvorix.ui.web_view.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CommonWebViewViewModel.class)
public final class CommonWebViewModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CommonWebViewBindings {
    /**
     * Exposes CommonWebViewViewModel as a ViewModel inside the ViewModel component, stored in the
     * map under a lazy class key.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CommonWebViewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(CommonWebViewViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CommonWebViewFlags {
    /**
     * Puts CommonWebViewViewModel's class key into the activity-retained key set; the value
     * returned is always true.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CommonWebViewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
