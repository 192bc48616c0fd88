package kr.co.talvorix.ui.popup.app_main;

import dagger.internal.ScopeMetadata;
import dagger.internal.h_2;
import dagger.internal.x_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;

import y5.c;

@dagger.internal.e_2
@x_2
@ScopeMetadata
public final class AppMainPresenterFactory implements h_2<PromotionPopupViewModel> {
  private c coreProvider;

  @Override
  public PromotionPopupViewModel get() {
    // Each call builds a new PromotionPopupViewModel; the cast throws ClassCastException if the
    // provider yields another type.
    return newInstance((AppPreferences) coreProvider.get());
  }

  public static PromotionPopupViewModel newInstance(AppPreferences core) {
    return new PromotionPopupViewModel(core);
  }
}
