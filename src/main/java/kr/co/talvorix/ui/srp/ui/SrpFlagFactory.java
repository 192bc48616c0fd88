/*
 * Returns the SRP ViewModel flag as a Boolean. Both get() and provideEnabled() read
 * SrpModule.SrpFlags.isEnabled(), which is the constant true.
 */
package kr.co.talvorix.ui.srp.ui;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SrpFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return SrpModule.SrpFlags.isEnabled();
  }

  private static final class InstanceHolder {
    private static final SrpFlagFactory INSTANCE = new SrpFlagFactory();
  }
}
