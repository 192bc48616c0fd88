/*
 * Fragment-component entry point; BaseSearchFragment casts its component to this type to inject
 * SearchFragment's members.
 */
package kr.co.talvorix.ui.search.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SearchFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SearchFragmentInjector {
  void inject(SearchFragment searchFragment);

}
