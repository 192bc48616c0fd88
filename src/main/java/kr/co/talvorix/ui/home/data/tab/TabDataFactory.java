package kr.co.talvorix.ui.home.data.tab;

import app.diff.ShopApi;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class TabDataFactory implements dagger.internal.Factory<TabRepository> {
  private javax.inject.Provider<?> contextProvider;

  @Override
  public TabRepository get() {
    // Builds a new TabRepository per call from the ShopApi that contextProvider returns.
    return newInstance((ShopApi) contextProvider.get());
  }

  public static TabRepository newInstance(ShopApi context) {
    return new TabRepository(context);
  }
}
