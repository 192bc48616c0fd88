/*
 * Supplies TabPager objects for injection. get asks one provider for a TabRepository and another
 * for AppPreferences, casts both from the untyped fields, and passes them in that order to
 * newInstance, which calls the TabPager constructor. create is a static alternative to the
 * constructor, and each get call builds a new TabPager.
 */
package kr.co.talvorix.ui.home.data.tab;


import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class TabViewModelFactory implements dagger.internal.Factory<TabPager> {
  private javax.inject.Provider<?> tabDataProvider;

  private javax.inject.Provider<?> appPrefProvider;

  public TabViewModelFactory(javax.inject.Provider<TabRepository> tabDataProvider,
      javax.inject.Provider<AppPreferences> appPrefProvider) {
    this.tabDataProvider = tabDataProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static TabViewModelFactory create(javax.inject.Provider<TabRepository> tabDataProvider,
      javax.inject.Provider<AppPreferences> appPrefProvider) {
    return new TabViewModelFactory(tabDataProvider, appPrefProvider);
  }

  @Override
  public TabPager get() {
    return newInstance((TabRepository) tabDataProvider.get(), (AppPreferences) appPrefProvider.get());
  }

  public static TabPager newInstance(TabRepository tabData, AppPreferences appPref) {
    return new TabPager(tabData, appPref);
  }
}
