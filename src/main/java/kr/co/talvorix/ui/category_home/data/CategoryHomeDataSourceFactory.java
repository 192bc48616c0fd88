package kr.co.talvorix.ui.category_home.data;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class CategoryHomeDataSourceFactory implements dagger.internal.h_2<CategoryHomeRepository> {
  private y5.c provider;

  @Override
  public CategoryHomeRepository get() {
    // Builds a new CategoryHomeRepository on every call; the provider must supply a w6.c, or the
    // cast fails.
    return newInstance((w6.c) provider.get());
  }

  public static CategoryHomeRepository newInstance(w6.c api) {
    return new CategoryHomeRepository(api);
  }
}
