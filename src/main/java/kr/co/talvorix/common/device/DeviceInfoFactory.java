/*
 * Dagger factory that builds a DeviceIdManager from AppPreferences and a DeviceApi. It takes them
 * either from the two stored providers in get() or as arguments to the static newDeviceInfo.
 */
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
    /**
     * Both are stored as raw providers, so the typed constructor parameters are the only
     * compile-time check on what they yield.
     */
    private javax.inject.Provider appPrefProvider;

    private javax.inject.Provider deviceApiProvider;

    public DeviceInfoFactory(javax.inject.Provider<AppPreferences> appPrefProvider, javax.inject.Provider<DeviceApi> deviceApiProvider) {
        this.appPrefProvider = appPrefProvider;
        this.deviceApiProvider = deviceApiProvider;
    }

    /**
     * Static counterpart of the constructor, with the same argument order.
     */
    public static DeviceInfoFactory create(javax.inject.Provider<AppPreferences> appPrefProvider, javax.inject.Provider<DeviceApi> deviceApiProvider) {
        return new DeviceInfoFactory(appPrefProvider, deviceApiProvider);
    }

    @Override
    public DeviceIdManager get() {
        // appPrefProvider must yield AppPreferences and deviceApiProvider a DeviceApi. Each call
        // builds a fresh DeviceIdManager.
        return newDeviceInfo((AppPreferences) appPrefProvider.get(), (DeviceApi) deviceApiProvider.get());
    }

    public static DeviceIdManager newDeviceInfo(AppPreferences appPref, DeviceApi deviceApi) {
        return new DeviceIdManager(appPref, deviceApi);
    }
}
