package kr.co.talvorix;

import dagger.internal.x_2;

import injection.MembersInjector;
import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.common.device.DeviceIdManager;
import kr.co.talvorix.common.ui.badge.CartBadgeRefresher;

/**
 * Each method writes one field directly, so those fields must stay visible to this package; null
 * values are stored unchecked.
 */
@dagger.internal.e_2
@x_2
public final class MainApplicationMembersInjector implements MembersInjector<MainApplication> {

  public static void injectAuthSessionHelper(MainApplication instance,
      AuthManager authSessionHelper) {
    instance.authSessionHelper = authSessionHelper;
  }

  public static void injectAppPref(MainApplication instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }

  public static void injectBadgeManager(MainApplication instance,
      CartBadgeRefresher badgeManager) {
    instance.badgeManager = badgeManager;
  }

  /**
   * The crashlytics field must accept the i_2 type passed here.
   */
  public static void injectCrashlytics(MainApplication instance, com.google.firebase.crashlytics.i_2 crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectDeviceInfoHelper(MainApplication instance,
      DeviceIdManager deviceInfoHelper) {
    instance.deviceInfoHelper = deviceInfoHelper;
  }
}
