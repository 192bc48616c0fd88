/*
 * Registers OutletSrpViewModel with Hilt's ViewModel support through two nested modules.
 * FlagProvidesModule adds its class key to the key set in the ActivityRetainedComponent.
 * FlagBindsModule maps the same key to the built ViewModel in the ViewModelComponent.
 */
package kr.co.talvorix.ui.outlet_srp.ui;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = OutletSrpViewModel.class)
public final class OutletSRPHiltModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class FlagProvidesModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(OutletSrpViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class FlagBindsModule {
      /**
       * Puts the Dagger-built OutletSrpViewModel into the ViewModel map under its class key.
       */
      @dagger.Binds
      @dagger.multibindings.IntoMap
      @dagger.multibindings.LazyClassKey(OutletSrpViewModel.class)
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
      public abstract androidx.lifecycle.ViewModel binds(OutletSrpViewModel vm);

    }
}
