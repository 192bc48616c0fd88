package kr.co.talvorix.ui.category_home.data;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class CategoryHomeRepositoryFactory implements dagger.internal.h_2<ServicePagingSource> {
  private y5.c provider;

  @Override
  public ServicePagingSource get() {
    // Each call wraps whatever repository the provider returns in a new ServicePagingSource;
    // nothing is cached here.
    return newInstance((CategoryHomeRepository) provider.get());
  }

  public static ServicePagingSource newInstance(CategoryHomeRepository repository) {
    return new ServicePagingSource(repository);
  }
}
