/*
 * Dagger factory for CppViewModel, which needs both a CppPagingSource and an AuthManager. create
 * or the constructor keeps one provider for each. get reads both and passes them to newInstance,
 * which builds a new view model each time.
 */
package kr.co.talvorix.ui.cpp.ui;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.cpp.data.CppPagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CppViewModelFactory implements dagger.internal.Factory<CppViewModel> {
  /**
   * Held untyped; get casts what it returns to CppPagingSource.
   */
  private javax.inject.Provider<?> dataSourceProvider;

  /**
   * Held untyped; get casts what it returns to AuthManager.
   */
  private javax.inject.Provider<?> authProvider;

  public CppViewModelFactory(javax.inject.Provider<CppPagingSource> dataSourceProvider,
      javax.inject.Provider<AuthManager> authProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.authProvider = authProvider;
  }

  public static CppViewModelFactory create(javax.inject.Provider<CppPagingSource> dataSourceProvider,
      javax.inject.Provider<AuthManager> authProvider) {
    return new CppViewModelFactory(dataSourceProvider, authProvider);
  }

  @Override
  public CppViewModel get() {
    // Each provider must return the type cast here or get throws; the paging source is fetched
    // before the auth manager.
    return newInstance((CppPagingSource) dataSourceProvider.get(), (AuthManager) authProvider.get());
  }

  public static CppViewModel newInstance(CppPagingSource dataSource, AuthManager auth) {
    return new CppViewModel(dataSource, auth);
  }
}
