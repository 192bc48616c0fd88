package kr.co.talvorix.ui.outlet_home.ui;

/**
 * Entry point that injects OutletHomeFragment.
 */
@codegen.ComponentRoot
@dagger.hilt.InstallIn
@hilt.EntryPoint
public interface OutletHomeFragmentComponent {
    /**
     * Called once per fragment instance from injectIfNecessary in OutletHomeHiltFragment.
     */
    void inject(OutletHomeFragment fragment);
}
