package kr.co.talvorix.ui.setting.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;
import kr.co.talvorix.arklibrary.core.AppInfo;
import kr.co.talvorix.common.device.DeviceIdManager;

@e_2
@x_2
@ScopeMetadata
public final class SettingViewModelFactory implements Factory<PushSettingViewModel> {
  private y5.c coreProvider;

  private y5.c deviceProvider;

  /**
   * Argument order follows the PushSettingViewModel constructor.
   */
  public static PushSettingViewModel newInstance(AppInfo core, DeviceIdManager device) {
    return new PushSettingViewModel(core, device);
  }

  @Override
  public PushSettingViewModel get() {
    // Each call builds a new view model; whether its dependencies are shared is decided by the
    // providers.
    return newInstance((AppInfo) coreProvider.get(), (DeviceIdManager) deviceProvider.get());
  }
}
