/*
 * Builds HomeTabViewModel from three providers, for a TabPager, an AuthManager and a
 * DeviceIdManager. The constructor and create() only store the providers. Each get() call draws
 * one value from each provider and passes them to newInstance, so every call builds a new view
 * model.
 */
package kr.co.talvorix.ui.home.ui.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.common.device.DeviceIdManager;
import kr.co.talvorix.ui.home.data.tab.TabPager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabViewModelFactory implements Factory<HomeTabViewModel> {
    /**
     * Stored as Provider<?>, so get() must cast; the constructor accepts only typed providers,
     * which keeps those casts valid.
     */
    private javax.inject.Provider<?> repositoryProvider; // TabPager

    private javax.inject.Provider<?> authProvider; // AuthManager

    private javax.inject.Provider<?> deviceProvider; // DeviceIdManager

    public TabViewModelFactory(javax.inject.Provider<TabPager> repositoryProvider, javax.inject.Provider<AuthManager> authProvider, javax.inject.Provider<DeviceIdManager> deviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
        this.deviceProvider = deviceProvider;
    }

    public static TabViewModelFactory create(javax.inject.Provider<TabPager> repositoryProvider, javax.inject.Provider<AuthManager> authProvider, javax.inject.Provider<DeviceIdManager> deviceProvider) {
        return new TabViewModelFactory(repositoryProvider, authProvider, deviceProvider);
    }

    public static HomeTabViewModel newInstance(TabPager repository, AuthManager authManager, DeviceIdManager deviceIdManager) {
        return new HomeTabViewModel(repository, authManager, deviceIdManager);
    }

    @Override
    public HomeTabViewModel get() {
        // Providers are read in argument order, repository then auth then device, once each per
        // call.
        return newInstance((TabPager) repositoryProvider.get(), (AuthManager) authProvider.get(), (DeviceIdManager) deviceProvider.get());
    }
}
