/*
 * Supplies AppMainInfoRepository objects for injection. get asks one provider for a
 * PopupRepository and another for AppPreferences, casts both from the untyped fields, and passes
 * them in that order to newInstance, which calls the repository constructor. create is a static
 * alternative to the constructor, and each get call builds a new repository.
 */
package kr.co.talvorix.ui.home.data;


import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeStoreFactory implements dagger.internal.Factory<AppMainInfoRepository> {
  private javax.inject.Provider<?> homeDataProvider;

  private javax.inject.Provider<?> coreProvider;

  public HomeStoreFactory(javax.inject.Provider<PopupRepository> homeDataProvider,
      javax.inject.Provider<AppPreferences> coreProvider) {
    this.homeDataProvider = homeDataProvider;
    this.coreProvider = coreProvider;
  }

  public static HomeStoreFactory create(javax.inject.Provider<PopupRepository> homeDataProvider,
      javax.inject.Provider<AppPreferences> coreProvider) {
    return new HomeStoreFactory(homeDataProvider, coreProvider);
  }

  @Override
  public AppMainInfoRepository get() {
    return newInstance((PopupRepository) homeDataProvider.get(), (AppPreferences) coreProvider.get());
  }

  public static AppMainInfoRepository newInstance(PopupRepository homeData,
      AppPreferences core) {
    return new AppMainInfoRepository(homeData, core);
  }
}
