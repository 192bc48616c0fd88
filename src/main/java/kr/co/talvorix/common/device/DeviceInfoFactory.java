package kr.co.talvorix.common.device;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.api.DeviceApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceInfoFactory implements Factory<DeviceIdManager> {
    private javax.inject.Provider coreProvider;

    private javax.inject.Provider sessionStoreProvider;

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
