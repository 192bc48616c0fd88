package kr.co.talvorix.ui.cpp.data;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class CppRepositoryFactory implements dagger.internal.h_2<CppPagingSource> {
  private y5.c provider;

  @Override
  public CppPagingSource get() {
    // Yields a CppPagingSource, not a repository; each call wraps the provider's CppDataSource in
    // a new one.
    return newInstance((CppDataSource) provider.get());
  }

  public static CppPagingSource newInstance(CppDataSource dataSource) {
    return new CppPagingSource(dataSource);
  }
}
