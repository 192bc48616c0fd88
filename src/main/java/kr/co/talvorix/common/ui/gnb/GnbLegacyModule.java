/*
 * Registers GnbViewModel2 with Hilt's ViewModel map through two nested modules. One, in the
 * activity-retained component, provides a key-set entry keyed by GnbViewModel2. The other, in the
 * ViewModel component, binds GnbViewModel2 as a ViewModel under that key, which is distinct from
 * the GnbViewModel key used in GnbHiltModule.
 */
package kr.co.talvorix.common.ui.gnb;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = GnbViewModel2.class)
public final class GnbLegacyModule {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GnbLegacyFeatureToggle {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GnbViewModel2.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class GnbLegacyEntryPoint {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GnbViewModel2.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(GnbViewModel2 vm);
    }
}
