package kr.co.talvorix.ui.category_home.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.ui.category_home.data.ServicePagingSource;

@dagger.internal.e_2
@x_2
@y_2
public final class CategoryHomeViewModelFactory implements dagger.internal.h_2<CategoryHomeViewModel> {
  private y5.c provider;

  @Override
  public CategoryHomeViewModel get() {
    // The provider result is cast to ServicePagingSource, so a provider of another type fails here
    // with ClassCastException.
    return newInstance((ServicePagingSource) provider.get());
  }

  public static CategoryHomeViewModel newInstance(ServicePagingSource dataSource) {
    return new CategoryHomeViewModel(dataSource);
  }
}
