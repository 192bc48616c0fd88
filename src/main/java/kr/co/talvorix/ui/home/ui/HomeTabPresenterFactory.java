/*
 * Builds HomeViewModel objects for injection. get asks one provider for an AppMainInfoRepository
 * and another for a DeviceIdManager, casts both from the untyped fields, and passes them in that
 * order to newInstance, which calls the view model constructor. create is a static alternative to
 * the constructor, and each get call creates a new HomeViewModel.
 */
package kr.co.talvorix.ui.home.ui;


import kr.co.talvorix.common.device.DeviceIdManager;
import kr.co.talvorix.ui.home.data.AppMainInfoRepository;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeTabPresenterFactory implements dagger.internal.Factory<HomeViewModel> {
  private javax.inject.Provider<?> homeDataProvider;

  /**
   * Held as Provider<?>, so get casts its value back to DeviceIdManager.
   */
  private javax.inject.Provider<?> commonProvider;

  public HomeTabPresenterFactory(javax.inject.Provider<AppMainInfoRepository> homeDataProvider,
      javax.inject.Provider<DeviceIdManager> commonProvider) {
    this.homeDataProvider = homeDataProvider;
    this.commonProvider = commonProvider;
  }

  public static HomeTabPresenterFactory create(
      javax.inject.Provider<AppMainInfoRepository> homeDataProvider,
      javax.inject.Provider<DeviceIdManager> commonProvider) {
    return new HomeTabPresenterFactory(homeDataProvider, commonProvider);
  }

  @Override
  public HomeViewModel get() {
    return newInstance((AppMainInfoRepository) homeDataProvider.get(), (DeviceIdManager) commonProvider.get());
  }

  public static HomeViewModel newInstance(AppMainInfoRepository homeData,
      DeviceIdManager common) {
    return new HomeViewModel(homeData, common);
  }
}
