package kr.co.talvorix.ui.splash.data;

import dagger.internal.Factory;

import kr.co.talvorix.common.api.DeviceApi;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SplashApiFactory implements Factory<SplashRemoteSource> {
  private final y5.c apiProvider;

  public SplashApiFactory(y5.c apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashRemoteSource get() {
    return newInstance((DeviceApi) apiProvider.get());
  }

  public static SplashRemoteSource newInstance(DeviceApi api) {
    return new SplashRemoteSource(api);
  }
}
