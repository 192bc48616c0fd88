/*
 * Registers MainViewModel for Hilt's view-model lookup: EnabledFlagModule puts its class key into
 * the HiltViewModelMap key set in the activity-retained component, while BindingModule binds that
 * key to the MainViewModel instance in the view-model component.
 */
package kr.co.talvorix.ui.new_main.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainViewModel.class)
public final class NewMainModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EnabledFlagModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(MainViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true; NewMainEnabledProvider reads this value.
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(MainViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(MainViewModel vm);
    }
}
