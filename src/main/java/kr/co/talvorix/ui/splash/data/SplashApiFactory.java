/*
 * Builds a new SplashRemoteSource around a DeviceApi on each request. get() takes the API from the
 * provider and delegates to the static newInstance, which callers can also use directly when they
 * already hold an API.
 */
package kr.co.talvorix.ui.splash.data;

import dagger.internal.Factory;

import kr.co.talvorix.common.api.DeviceApi;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SplashApiFactory implements Factory<SplashRemoteSource> {
  private final javax.inject.Provider<?> apiProvider;

  public SplashApiFactory(javax.inject.Provider<?> apiProvider) {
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
