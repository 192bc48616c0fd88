/*
 * Entry point installed in the fragment component; HotDealBaseFragment.inject casts its component
 * to this type to inject HotDealFragment.
 */
package kr.co.talvorix.ui.hot_deal.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HotDealFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HotDealFragmentComponent {
    void inject(HotDealFragment fragment);
}
