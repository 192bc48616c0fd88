package kr.co.talvorix.ui.outlet_home.data;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class OutletHomeRepositoryProvider implements h_2<OutletHomePagingSource> {
  private y5.c repositoryProvider;

  /**
   * Each call builds a separate OutletHomePagingSource. None is reused across get() calls.
   */
  @Override
  public OutletHomePagingSource get() {
    return newInstance((OutletHomeDataSource) repositoryProvider.get());
  }

  public static OutletHomePagingSource newInstance(OutletHomeDataSource repository) {
    return new OutletHomePagingSource(repository);
  }
}
