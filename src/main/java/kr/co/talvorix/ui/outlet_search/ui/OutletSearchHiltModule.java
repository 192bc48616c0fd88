/*
 * Registers OutletSearchViewModel with Hilt's ViewModel support through two nested modules.
 * FlagProvidesModule adds the class key to the key set in the ActivityRetainedComponent.
 * FlagBindsModule maps that key to the ViewModel instance in the ViewModelComponent.
 */
package kr.co.talvorix.ui.outlet_search.ui;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = OutletSearchViewModel.class)
public final class OutletSearchHiltModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class FlagProvidesModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(OutletSearchViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class FlagBindsModule {
      /**
       * Binds the Dagger-built OutletSearchViewModel into the ViewModel map under its class key.
       */
      @dagger.Binds
      @dagger.multibindings.IntoMap
      @dagger.multibindings.LazyClassKey(OutletSearchViewModel.class)
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
      public abstract androidx.lifecycle.ViewModel binds(OutletSearchViewModel vm);

    }
}
