package kr.co.talvorix.ui.home.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.common.device.DeviceIdManager;
import kr.co.talvorix.ui.home.data.AppMainInfoRepository;

import y5.c;

@dagger.internal.e_2
@x_2
@y_2
public final class HomeTabPresenterFactory implements dagger.internal.h_2<HomeViewModel> {
  private c homeDataProvider;

  private c commonProvider;

  @Override
  public HomeViewModel get() {
    // Builds a new HomeViewModel per call. The casts throw ClassCastException if either provider
    // yields another type.
    return newInstance((AppMainInfoRepository) homeDataProvider.get(), (DeviceIdManager) commonProvider.get());
  }

  public static HomeViewModel newInstance(AppMainInfoRepository homeData,
      DeviceIdManager common) {
    return new HomeViewModel(homeData, common);
  }
}
