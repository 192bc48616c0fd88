/*
 * Builds a HomeLandingDataSource on each get from one AppPreferences and one TabRepository, each
 * taken from its own provider and cast back from the wildcard field type before newInstance passes
 * them, in that order, to the constructor.
 */
package kr.co.talvorix.ui.new_main.data;


import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.ui.home.data.tab.TabRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NewMainDataFactory implements dagger.internal.Factory<HomeLandingDataSource> {
  private javax.inject.Provider<?> arkCoreProvider;

  private javax.inject.Provider<?> tabProvider;

  public NewMainDataFactory(javax.inject.Provider<AppPreferences> arkCoreProvider,
      javax.inject.Provider<TabRepository> tabProvider) {
    this.arkCoreProvider = arkCoreProvider;
    this.tabProvider = tabProvider;
  }

  public static NewMainDataFactory create(javax.inject.Provider<AppPreferences> arkCoreProvider,
      javax.inject.Provider<TabRepository> tabProvider) {
    return new NewMainDataFactory(arkCoreProvider, tabProvider);
  }

  @Override
  public HomeLandingDataSource get() {
    // Both providers are queried on every call, in argument order: arkCoreProvider first, then
    // tabProvider.
    return newInstance((AppPreferences) arkCoreProvider.get(), (TabRepository) tabProvider.get());
  }

  public static HomeLandingDataSource newInstance(AppPreferences arkCore,
      TabRepository tabRepository) {
    return new HomeLandingDataSource(arkCore, tabRepository);
  }
}
