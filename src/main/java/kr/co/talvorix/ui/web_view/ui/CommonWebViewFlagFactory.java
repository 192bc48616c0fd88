/*
 * Exposes CommonWebViewModule.CommonWebViewFlags.isEnabled() as a Dagger factory. get() boxes the
 * result of provideEnabled(), so every call returns true.
 */
package kr.co.talvorix.ui.web_view.ui;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class CommonWebViewFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return CommonWebViewModule.CommonWebViewFlags.isEnabled();
  }

  private static final class InstanceHolder {
    private static final CommonWebViewFlagFactory INSTANCE = new CommonWebViewFlagFactory();
  }
}
