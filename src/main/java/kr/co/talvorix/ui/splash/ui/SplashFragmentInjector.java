/*
 * Entry point on the fragment component through which SplashFragmentBase injects a
 * SplashFragment's members.
 */
package kr.co.talvorix.ui.splash.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SplashFragmentInjector {
  void inject(SplashFragment injectee);
}
