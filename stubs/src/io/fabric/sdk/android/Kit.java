// Stand-in for the retired Fabric SDK (not served): a kit that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
  protected abstract void onStart(Context context);
}
