package kr.co.talvorix.ui.search.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface SearchFragmentInjector {
  /**
   * BaseSearchFragment.injectOnce calls this on the fragment's component after casting it.
   */
  void inject(SearchFragment searchFragment);

}
