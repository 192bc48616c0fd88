// Stand-in for the retired Fabric SDK (not served): the one call the legacy GlobalApplication makes,
// Fabric.with(context, kits), starts each kit.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
  private Fabric() {}

  public static Fabric with(Context context, Kit... kits) {
    for (Kit kit : kits) kit.onStart(context);
    return new Fabric();
  }
}
