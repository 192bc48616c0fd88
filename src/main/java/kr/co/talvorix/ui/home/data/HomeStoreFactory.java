package kr.co.talvorix.ui.home.data;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.e_2
@x_2
@y_2
public final class HomeStoreFactory implements dagger.internal.h_2<AppMainInfoRepository> {
  private y5.c homeDataProvider;

  private y5.c coreProvider;

  @Override
  public AppMainInfoRepository get() {
    // Reads homeDataProvider and coreProvider on every call and passes them to the constructor in
    // that order.
    return newInstance((PopupRepository) homeDataProvider.get(), (AppPreferences) coreProvider.get());
  }

  public static AppMainInfoRepository newInstance(PopupRepository homeData,
      AppPreferences core) {
    return new AppMainInfoRepository(homeData, core);
  }
}
