/*
 * Assembles a SearchRepository from three providers: get asks the API, auth and preferences
 * providers in that order, once each per call, and passes the results to newInstance, which calls
 * the constructor with them in the same positions.
 */
package kr.co.talvorix.ui.search.data;

import app.diff.ShopApi;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.auth.AuthManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  /**
   * Held as wildcard providers; get casts each value back to the type its constructor parameter
   * declares.
   */
  private javax.inject.Provider<?> apiProvider;

  private javax.inject.Provider<?> authProvider;

  private javax.inject.Provider<?> coreProvider;

  public SearchRepositoryFactory(javax.inject.Provider<ShopApi> apiProvider,
      javax.inject.Provider<AuthManager> authProvider,
      javax.inject.Provider<AppPreferences> coreProvider) {
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.coreProvider = coreProvider;
  }

  public static SearchRepository newInstance(ShopApi api, AuthManager auth, AppPreferences core) {
    return new SearchRepository(api, auth, core);
  }

  @Override
  public SearchRepository get() {
    return newInstance((ShopApi) apiProvider.get(), (AuthManager) authProvider.get(), (AppPreferences) coreProvider.get());
  }
}
