package kr.co.talvorix.ui.cpp.data;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class CppDataSourceFactory implements dagger.internal.h_2<CppDataSource> {
  private y5.c provider;

  @Override
  public CppDataSource get() {
    // Creates a new CppDataSource on every call from the w6.c the provider supplies.
    return newInstance((w6.c) provider.get());
  }

  public static CppDataSource newInstance(w6.c api) {
    return new CppDataSource(api);
  }
}
