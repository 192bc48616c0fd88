/*
 * Declares the Hilt entry point, installed in the fragment component, that injects a
 * HomeTabFragment's fields.
 */
package kr.co.talvorix.ui.home.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomeTabFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomeTabComponent {
  void inject(HomeTabFragment fragment);
}
