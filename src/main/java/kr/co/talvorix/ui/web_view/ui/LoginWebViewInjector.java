/*
 * Fragment-component entry point through which LoginWebViewFragmentBase injects a
 * LoginWebViewFragment's fields.
 */
package kr.co.talvorix.ui.web_view.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginWebViewFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginWebViewInjector {
  void inject(LoginWebViewFragment injectee);
}
