/*
 * Dagger factory that builds a new PromotionPopupViewModel from an AppPreferences on each get
 * call; the provider is held as Provider<?> and its value is cast to AppPreferences, so it must
 * supply that type.
 */
package kr.co.talvorix.ui.popup.app_main;

import dagger.internal.ScopeMetadata;

import kr.co.talvorix.arklibrary.core.AppPreferences;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class AppMainPresenterFactory implements dagger.internal.Factory<PromotionPopupViewModel> {
  private javax.inject.Provider<?> coreProvider;

  public AppMainPresenterFactory(javax.inject.Provider<?> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public PromotionPopupViewModel get() {
    return newInstance((AppPreferences) coreProvider.get());
  }

  public static PromotionPopupViewModel newInstance(AppPreferences core) {
    return new PromotionPopupViewModel(core);
  }
}
