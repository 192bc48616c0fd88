package kr.co.talvorix.ui.srp.ui;

@d5.a_2
public final class SrpModule {
  @t4.h_2
  @dagger.hilt.e_2
  public abstract static class SrpBindings {
  }

  @t4.h_2
  @dagger.hilt.e_2
  public static final class SrpFlags {
    /**
     * Always true. SrpFlagFactory passes this value through unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
