package kr.co.talvorix.ui.web_view.ui;

import dagger.internal.Factory;

import kr.co.talvorix.common.api.DeviceApi;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SiteOffRepositoryFactory implements Factory<SiteOffViewModel> {
  private final y5.c apiProvider;

  public SiteOffRepositoryFactory(y5.c apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SiteOffViewModel get() {
    return newInstance((DeviceApi) apiProvider.get());
  }

  public static SiteOffViewModel newInstance(DeviceApi api) {
    return new SiteOffViewModel(api);
  }
}
