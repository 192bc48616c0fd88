package kr.co.talvorix.ui.home.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface HomeTabComponent {
  /**
   * Called at most once per fragment instance, from Hilt_BaseHomeTabFragment.injectFragment.
   */
  void inject(HomeTabFragment fragment);
}
