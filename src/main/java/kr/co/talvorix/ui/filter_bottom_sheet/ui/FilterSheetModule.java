package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import dagger.hilt.e_2;

@d5.a_2
public final class FilterSheetModule {
  @t4.h_2
  @e_2
  public abstract static class BindingModule {
  }

  @t4.h_2
  @e_2
  public static final class FlagProvider {
    /**
     * Always true; FilterSheetFlagFactory reads it on every get().
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
