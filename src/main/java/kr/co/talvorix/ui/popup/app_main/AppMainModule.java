/*
 * Hilt modules that register PromotionPopupViewModel with Hilt's ViewModel factory.
 * AppMainBindingModule, installed in the ViewModel component, binds the view model into
 * HiltViewModelMap under its class key, so the factory can build it with its constructor
 * dependencies. AppMainFlagModule, installed in the activity-retained component, adds the same
 * class key to the map's key set, which the factory consults to know which classes it handles.
 */
package kr.co.talvorix.ui.popup.app_main;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PromotionPopupViewModel.class)
public final class AppMainModule {

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class AppMainBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(PromotionPopupViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(PromotionPopupViewModel vm);
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class AppMainFlagModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(PromotionPopupViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean provideFlag() {
            return true;
        }
    }
}
