/*
 * Entry point in the fragment component that SiteOffWebViewFragmentBase calls to inject a
 * SiteOffWebViewFragment.
 */
package kr.co.talvorix.ui.web_view.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SiteOffWebViewFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SiteOffFragmentInjector {
  void inject(SiteOffWebViewFragment injectee);
}
