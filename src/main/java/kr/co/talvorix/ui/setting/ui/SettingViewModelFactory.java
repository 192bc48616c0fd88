/*
 * Creates a PushSettingViewModel from app info and a device ID manager. On each call, get reads
 * the app info provider first and then the device provider, and passes both to newInstance, so
 * every call builds a new ViewModel from whatever instances those providers return.
 */
package kr.co.talvorix.ui.setting.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import kr.co.talvorix.arklibrary.core.AppInfo;
import kr.co.talvorix.common.device.DeviceIdManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SettingViewModelFactory implements Factory<PushSettingViewModel> {
  /**
   * Wildcard-typed; get casts each provider's value to the constructor parameter type it feeds.
   */
  private javax.inject.Provider<?> coreProvider;

  private javax.inject.Provider<?> deviceProvider;

  public SettingViewModelFactory(javax.inject.Provider<AppInfo> coreProvider,
      javax.inject.Provider<DeviceIdManager> deviceProvider) {
    this.coreProvider = coreProvider;
    this.deviceProvider = deviceProvider;
  }

  public static SettingViewModelFactory create(javax.inject.Provider<AppInfo> coreProvider,
      javax.inject.Provider<DeviceIdManager> deviceProvider) {
    return new SettingViewModelFactory(coreProvider, deviceProvider);
  }

  public static PushSettingViewModel newInstance(AppInfo core, DeviceIdManager device) {
    return new PushSettingViewModel(core, device);
  }

  @Override
  public PushSettingViewModel get() {
    return newInstance((AppInfo) coreProvider.get(), (DeviceIdManager) deviceProvider.get());
  }
}
