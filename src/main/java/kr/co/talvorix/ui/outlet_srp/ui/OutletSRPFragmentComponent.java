package kr.co.talvorix.ui.outlet_srp.ui;

import dagger.hilt.InstallIn;

/**
 * Entry point that injects OutletSRPFragment.
 */
@codegen.ComponentRoot
@InstallIn
@hilt.EntryPoint
public interface OutletSRPFragmentComponent {
    /**
     * Called once per fragment instance from injectIfNecessary in OutletSRPHiltFragment.
     */
    void inject(OutletSRPFragment fragment);
}
