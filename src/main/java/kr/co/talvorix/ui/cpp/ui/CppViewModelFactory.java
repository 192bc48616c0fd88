package kr.co.talvorix.ui.cpp.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.cpp.data.CppPagingSource;

@dagger.internal.e_2
@x_2
@y_2
public final class CppViewModelFactory implements dagger.internal.h_2<CppViewModel> {
  private y5.c dataSourceProvider;

  private y5.c authProvider;

  @Override
  public CppViewModel get() {
    // Both providers are read on each call, so every CppViewModel gets the paging source and
    // AuthManager they supply at that moment.
    return newInstance((CppPagingSource) dataSourceProvider.get(), (AuthManager) authProvider.get());
  }

  public static CppViewModel newInstance(CppPagingSource dataSource, AuthManager auth) {
    return new CppViewModel(dataSource, auth);
  }
}
