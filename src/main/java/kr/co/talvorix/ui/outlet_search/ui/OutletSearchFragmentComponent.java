package kr.co.talvorix.ui.outlet_search.ui;

/**
 * Entry point that injects OutletSearchFragment.
 */
@codegen.ComponentRoot
@dagger.hilt.InstallIn
@hilt.EntryPoint
public interface OutletSearchFragmentComponent {
    /**
     * Called once per fragment instance from injectIfNecessary in OutletSearchHiltFragment.
     */
    void inject(OutletSearchFragment fragment);
}
