/*
 * Dagger members injector for MainApplication: it holds one Provider per injected field and, in
 * injectMembers, takes a value from each provider and writes it straight into the matching field
 * through a public static helper. The helpers can also be called alone to set a single field
 * without a Provider.
 */
package kr.co.talvorix;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.common.device.DeviceIdManager;
import kr.co.talvorix.common.ui.badge.CartBadgeRefresher;

@DaggerGenerated
@QualifierMetadata
public final class MainApplicationMembersInjector implements MembersInjector<MainApplication> {
  /**
   * One Provider per injected field; each is asked for a value on every injectMembers call, so
   * sharing depends on how its binding is scoped.
   */
  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<AuthManager> authSessionHelperProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<DeviceIdManager> deviceInfoHelperProvider;

  private final Provider<CartBadgeRefresher> badgeManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public MainApplicationMembersInjector(Provider<AppPreferences> appPrefProvider,
      Provider<AuthManager> authSessionHelperProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<DeviceIdManager> deviceInfoHelperProvider,
      Provider<CartBadgeRefresher> badgeManagerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.authSessionHelperProvider = authSessionHelperProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Fields are resolved in the order app preferences, auth, Crashlytics, device id, badge
    // refresher; a provider that throws leaves the later fields unset.
    injectAppPref(instance, appPrefProvider.get());
    injectAuthSessionHelper(instance, authSessionHelperProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
    injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  public static void injectAuthSessionHelper(MainApplication instance,
      AuthManager authSessionHelper) {
    // A direct assignment, so the target field must be non-private and visible from this package;
    // a null value is written unchanged.
    instance.authSessionHelper = authSessionHelper;
  }

  public static void injectAppPref(MainApplication instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }

  public static void injectBadgeManager(MainApplication instance,
      CartBadgeRefresher badgeManager) {
    // The refresher goes into the field named badgeSyncHelper.
    instance.badgeSyncHelper = badgeManager;
  }

  public static void injectCrashlytics(MainApplication instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectDeviceInfoHelper(MainApplication instance,
      DeviceIdManager deviceInfoHelper) {
    instance.deviceInfoHelper = deviceInfoHelper;
  }
}
