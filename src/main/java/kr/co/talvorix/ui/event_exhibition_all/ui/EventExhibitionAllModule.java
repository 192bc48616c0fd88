/*
 * Hilt modules that register ExhibitionAllViewModel. BindingsModule adds it to the ViewModel map
 * under its class in the ViewModel component. FeatureFlagsModule puts that class key into the key
 * set of the activity-retained component.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ExhibitionAllViewModel.class)
public final class EventExhibitionAllModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ExhibitionAllViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(ExhibitionAllViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FeatureFlagsModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ExhibitionAllViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // The entry's key is what counts; the value is the constant true.
      return true;
    }
  }
}
