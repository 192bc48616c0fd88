package kr.co.talvorix.ui.home.ui;

import dagger.hilt.e_2;

@d5.a_2
public final class HomeTabModule {
  @t4.h_2
  @e_2
  public abstract static class BindingModule {
  }

  @t4.h_2
  @e_2
  public static final class FlagProvider {
    /**
     * Always true; HomeTabFlagFactory returns it unchanged on every call.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
