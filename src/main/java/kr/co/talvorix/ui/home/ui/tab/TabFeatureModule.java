/*
 * Registers HomeTabViewModel with Hilt's view model maps through two nested modules. FeatureFlag
 * adds its class key to the key set in the activity-retained component, and TabBindings maps that
 * same key to the instance in the view model component.
 */
package kr.co.talvorix.ui.home.ui.tab;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomeTabViewModel.class)
public final class TabFeatureModule {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class FeatureFlag {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(HomeTabViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // The value stored under the HomeTabViewModel class key.
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class TabBindings {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(HomeTabViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(HomeTabViewModel vm);
    }
}
