/*
 * Dagger factory for a Boolean flag; get() boxes provideEnabled(), which returns
 * BoutiqueFlagModule.isEnabled().
 */
package kr.co.talvorix.ui.boutique.ui;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class BoutiqueFlagProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return BoutiqueModule.BoutiqueFlagModule.isEnabled();
  }

  /**
   * INSTANCE is created only when SingletonHolder is first accessed.
   */
  private static final class SingletonHolder {
    private static final BoutiqueFlagProvider INSTANCE = new BoutiqueFlagProvider();
  }
}
