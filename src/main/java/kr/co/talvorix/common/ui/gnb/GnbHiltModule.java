/*
 * Registers GnbViewModel with Hilt's ViewModel map through two nested modules. The module
 * installed in the activity-retained component provides a key-set entry keyed by the GnbViewModel
 * class. The module in the ViewModel component binds GnbViewModel as a ViewModel in the Hilt
 * ViewModel map under the same class key.
 */
package kr.co.talvorix.common.ui.gnb;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = GnbViewModel.class)
public final class GnbHiltModule {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GnbFeatureToggle {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GnbViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class GnbEntryPoint {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GnbViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(GnbViewModel vm);
    }
}
