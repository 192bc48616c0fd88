package kr.co.talvorix.ui.web_view.ui;

@d5.a_2
public final class SiteOffModule {
  @t4.h_2
  @dagger.hilt.e_2
  public abstract static class SiteOffBindings {
  }

  @t4.h_2
  @dagger.hilt.e_2
  public static final class SiteOffFlags {
    /**
     * Always true. SiteOffFlagFactory returns this value unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
