package kr.co.talvorix.ui.search.ui;

@d5.a_2
public final class SearchFlagsModule {
  @t4.h_2
  @dagger.hilt.e_2
  public static final class SearchFlagProvider {
    /**
     * Always true; SearchEnabledFactory hands this value out unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }

  @t4.h_2
  @dagger.hilt.e_2
  public abstract static class SearchFlagBindings { }
}
