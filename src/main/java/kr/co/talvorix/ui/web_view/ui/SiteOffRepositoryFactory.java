/*
 * Builds a new SiteOffViewModel from a DeviceApi on each get() call. The provider is typed, so its
 * value passes to newInstance without a cast.
 */
package kr.co.talvorix.ui.web_view.ui;

import dagger.internal.Factory;

import kr.co.talvorix.common.api.DeviceApi;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class SiteOffRepositoryFactory implements Factory<SiteOffViewModel> {
  private final javax.inject.Provider<DeviceApi> apiProvider;

  public SiteOffRepositoryFactory(javax.inject.Provider<DeviceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SiteOffViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SiteOffViewModel newInstance(DeviceApi api) {
    return new SiteOffViewModel(api);
  }
}
