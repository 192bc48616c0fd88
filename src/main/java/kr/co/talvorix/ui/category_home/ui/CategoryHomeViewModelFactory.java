/*
 * Dagger factory for CategoryHomeViewModel: get pulls a ServicePagingSource from the stored
 * provider and passes it to newInstance, giving a new view model on each call.
 */
package kr.co.talvorix.ui.category_home.ui;

import kr.co.talvorix.ui.category_home.data.ServicePagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CategoryHomeViewModelFactory implements dagger.internal.Factory<CategoryHomeViewModel> {
  private javax.inject.Provider<?> provider;

  public CategoryHomeViewModelFactory(javax.inject.Provider<?> provider) {
    this.provider = provider;
  }

  @Override
  public CategoryHomeViewModel get() {
    // The provider is untyped, so it must supply a ServicePagingSource or this cast throws.
    return newInstance((ServicePagingSource) provider.get());
  }

  public static CategoryHomeViewModel newInstance(ServicePagingSource dataSource) {
    return new CategoryHomeViewModel(dataSource);
  }
}
