package kr.co.talvorix.ui.web_view.ui;

@d5.a_2
public final class CommonWebViewModule {
  @t4.h_2
  @dagger.hilt.e_2
  public abstract static class CommonWebViewBindings {
  }

  @t4.h_2
  @dagger.hilt.e_2
  public static final class CommonWebViewFlags {
    /**
     * Always true. CommonWebViewFlagFactory returns this value unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
