/*
 * Dagger factory around SiteOffModule.SiteOffFlags.isEnabled(). get() and provideEnabled() both
 * return that method's constant true, get() in boxed form.
 */
package kr.co.talvorix.ui.web_view.ui;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class SiteOffFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return SiteOffModule.SiteOffFlags.isEnabled();
  }

  private static final class InstanceHolder {
    private static final SiteOffFlagFactory INSTANCE = new SiteOffFlagFactory();
  }
}
