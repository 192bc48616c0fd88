package kr.co.talvorix.ui.home.data;

import app.diff.ShopApi;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeDataFactory implements dagger.internal.Factory<PopupRepository> {
  private javax.inject.Provider<?> contextProvider;

  public HomeDataFactory(javax.inject.Provider<ShopApi> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static HomeDataFactory create(javax.inject.Provider<ShopApi> contextProvider) {
    return new HomeDataFactory(contextProvider);
  }

  @Override
  public PopupRepository get() {
    // Builds a new PopupRepository per call from the ShopApi that contextProvider returns.
    return newInstance((ShopApi) contextProvider.get());
  }

  public static PopupRepository newInstance(ShopApi context) {
    return new PopupRepository(context);
  }
}
