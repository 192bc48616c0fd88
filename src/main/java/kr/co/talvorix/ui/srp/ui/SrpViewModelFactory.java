package kr.co.talvorix.ui.srp.ui;

import dagger.internal.Factory;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.srp.data.WishBrandRepository;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SrpViewModelFactory implements Factory<SrpViewModel> {
  private final y5.c repositoryProvider;

  private final y5.c authProvider;

  public SrpViewModelFactory(y5.c repositoryProvider, y5.c authProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SrpViewModel get() {
    return newInstance((WishBrandRepository) repositoryProvider.get(),
        (AuthManager) authProvider.get());
  }

  public static SrpViewModel newInstance(WishBrandRepository repository, AuthManager authManager) {
    return new SrpViewModel(repository, authManager);
  }
}
