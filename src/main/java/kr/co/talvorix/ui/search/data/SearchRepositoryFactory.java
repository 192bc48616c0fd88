package kr.co.talvorix.ui.search.data;

import app.diff.ShopApi;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;
import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.auth.AuthManager;

@e_2
@x_2
@ScopeMetadata
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  private y5.c apiProvider;

  private y5.c authProvider;

  private y5.c coreProvider;

  /**
   * Argument order follows the SearchRepository constructor, so callers that already hold all
   * three dependencies can build one without providers.
   */
  public static SearchRepository newInstance(ShopApi api, AuthManager auth, AppPreferences core) {
    return new SearchRepository(api, auth, core);
  }

  @Override
  public SearchRepository get() {
    // Every call asks each provider again and builds a new repository.
    return newInstance((ShopApi) apiProvider.get(), (AuthManager) authProvider.get(), (AppPreferences) coreProvider.get());
  }
}
