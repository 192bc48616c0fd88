/*
 * Hilt entry point in the fragment component. OutletSRPHiltFragment casts its generated component
 * to this type to inject the fragment.
 */
package kr.co.talvorix.ui.outlet_srp.ui;

/**
 * Entry point that injects OutletSRPFragment.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OutletSRPFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OutletSRPFragmentComponent {
    void inject(OutletSRPFragment fragment);
}
