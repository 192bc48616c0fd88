/*
 * Dagger factory for a Boolean flag; get() boxes the result of provideEnabled(), which returns
 * AllItemListFlagModule.isEnabled().
 */
package kr.co.talvorix.ui.all_item_list.ui;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AllItemListFlagProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return kr.co.talvorix.ui.all_item_list.ui.AllItemListModule.AllItemListFlagModule.isEnabled();
  }

  /**
   * The nested holder delays creating INSTANCE until SingletonHolder is first touched.
   */
  private static final class SingletonHolder {
      private static final AllItemListFlagProvider INSTANCE = new AllItemListFlagProvider();
  }
}
