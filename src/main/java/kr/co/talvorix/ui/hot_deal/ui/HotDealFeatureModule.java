/*
 * Hilt modules that register HotDealViewModel for Hilt view model creation. HotDealBindingModule
 * binds the view model into the ViewModel map of the view model component under a lazy class key.
 * HotDealFeatureFlags adds the same class key to the map's key set in the activity-retained
 * component.
 */
package kr.co.talvorix.ui.hot_deal.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HotDealViewModel.class)
public final class HotDealFeatureModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class HotDealBindingModule {
      @dagger.Binds
      @dagger.multibindings.IntoMap
      @dagger.multibindings.LazyClassKey(HotDealViewModel.class)
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
      public abstract androidx.lifecycle.ViewModel binds(HotDealViewModel vm);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class HotDealFeatureFlags {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(HotDealViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Only the key is used in the key set, so the value is a constant.
            return true;
        }
    }
}
