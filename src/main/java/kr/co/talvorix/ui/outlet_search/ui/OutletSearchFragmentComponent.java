/*
 * Hilt entry point in the fragment component. OutletSearchHiltFragment casts its generated
 * component to this type to inject the fragment.
 */
package kr.co.talvorix.ui.outlet_search.ui;

/**
 * Entry point that injects OutletSearchFragment.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OutletSearchFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OutletSearchFragmentComponent {
    void inject(OutletSearchFragment fragment);
}
