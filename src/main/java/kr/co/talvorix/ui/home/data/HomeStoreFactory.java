package kr.co.talvorix.ui.home.data;


import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeStoreFactory implements dagger.internal.Factory<AppMainInfoRepository> {
  private javax.inject.Provider<?> homeDataProvider;

  private javax.inject.Provider<?> coreProvider;

  @Override
  public AppMainInfoRepository get() {
    // Reads homeDataProvider and coreProvider on every call and passes them to the constructor in
    // that order.
    return newInstance((PopupRepository) homeDataProvider.get(), (AppPreferences) coreProvider.get());
  }

  public static AppMainInfoRepository newInstance(PopupRepository homeData,
      AppPreferences core) {
    return new AppMainInfoRepository(homeData, core);
  }
}
