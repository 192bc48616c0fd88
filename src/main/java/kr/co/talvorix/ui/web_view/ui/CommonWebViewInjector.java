/*
 * Entry point installed in the fragment component. CommonWebViewFragmentBase calls its inject to
 * fill a CommonWebViewFragment's members.
 */
package kr.co.talvorix.ui.web_view.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CommonWebViewFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CommonWebViewInjector {
  void inject(CommonWebViewFragment injectee);
}
