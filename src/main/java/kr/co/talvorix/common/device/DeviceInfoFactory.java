package kr.co.talvorix.common.device;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.api.DeviceApi;

@e_2
@x_2
@y_2
public final class DeviceInfoFactory implements Factory<DeviceIdManager> {
    private y5.c coreProvider;

    private y5.c sessionStoreProvider;

    @Override
    public DeviceIdManager get() {
        // coreProvider must yield AppPreferences and sessionStoreProvider a DeviceApi. Each call
        // builds a fresh DeviceIdManager.
        return newDeviceInfo((AppPreferences) coreProvider.get(), (DeviceApi) sessionStoreProvider.get());
    }

    public static DeviceIdManager newDeviceInfo(AppPreferences core, DeviceApi sessionStore) {
        return new DeviceIdManager(core, sessionStore);
    }
}
