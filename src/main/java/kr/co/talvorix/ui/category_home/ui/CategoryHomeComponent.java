package kr.co.talvorix.ui.category_home.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface CategoryHomeComponent {
  /**
   * Fills the fragment's members; CategoryHomeBaseFragment calls this at most once per instance.
   */
  void inject(CategoryHomeFragment fragment);
}
