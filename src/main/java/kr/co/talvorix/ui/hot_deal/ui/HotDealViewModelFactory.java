/*
 * Dagger factory that builds HotDealViewModel from a repository, an auth manager and a device id
 * manager. create wraps the three providers. On each call, get takes one value from each provider
 * and passes them to newInstance, which calls the view model constructor with the arguments in
 * that same order.
 */
package kr.co.talvorix.ui.hot_deal.ui;

import dagger.internal.Factory;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.common.device.DeviceIdManager;
import kr.co.talvorix.ui.hot_deal.data.HotDealRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HotDealViewModelFactory implements Factory<HotDealViewModel> {
  /**
   * Each provider is stored with a wildcard type; get casts its value back to the type the
   * constructor accepted.
   */
  private javax.inject.Provider<?> repositoryProvider;
  private javax.inject.Provider<?> authManagerProvider;
  private javax.inject.Provider<?> deviceInfoProvider;

  public HotDealViewModelFactory(javax.inject.Provider<HotDealRepository> repositoryProvider, javax.inject.Provider<AuthManager> authManagerProvider, javax.inject.Provider<DeviceIdManager> deviceInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static HotDealViewModelFactory create(javax.inject.Provider<HotDealRepository> repositoryProvider, javax.inject.Provider<AuthManager> authManagerProvider, javax.inject.Provider<DeviceIdManager> deviceInfoProvider) {
    return new HotDealViewModelFactory(repositoryProvider, authManagerProvider, deviceInfoProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already has, with no providers
   * involved.
   */
  public static HotDealViewModel newInstance(HotDealRepository repository, AuthManager authManager, DeviceIdManager deviceIdManager) {
    return new HotDealViewModel(repository, authManager, deviceIdManager);
  }

  @Override
  public HotDealViewModel get() {
    // The providers are read in repository, auth, device order, and every call builds a new view
    // model instead of reusing one.
    return newInstance((HotDealRepository) repositoryProvider.get(), (AuthManager) authManagerProvider.get(), (DeviceIdManager) deviceInfoProvider.get());
  }
}
