// Stand-in for the retired Fabric Crashlytics kit (not served): starting it turns on crash collection in
// Firebase Crashlytics, the served library that does that work now.
package com.crashlytics.android;

import android.content.Context;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
  @Override
  protected void onStart(Context context) {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }
}
