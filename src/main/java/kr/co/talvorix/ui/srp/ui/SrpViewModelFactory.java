/*
 * Builds a new SrpViewModel on each get() call from a WishBrandRepository and an AuthManager. Each
 * is fetched from its provider and passed to newInstance in that order.
 */
package kr.co.talvorix.ui.srp.ui;

import dagger.internal.Factory;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.srp.data.WishBrandRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SrpViewModelFactory implements Factory<SrpViewModel> {
  private final javax.inject.Provider<?> repositoryProvider;

  private final javax.inject.Provider<?> authProvider;

  public SrpViewModelFactory(javax.inject.Provider<?> repositoryProvider, javax.inject.Provider<?> authProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SrpViewModel get() {
    // The first provider must yield a WishBrandRepository and the second an AuthManager. These
    // casts follow the constructor's parameter order.
    return newInstance((WishBrandRepository) repositoryProvider.get(),
        (AuthManager) authProvider.get());
  }

  public static SrpViewModel newInstance(WishBrandRepository repository, AuthManager authManager) {
    return new SrpViewModel(repository, authManager);
  }
}
