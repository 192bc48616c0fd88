package kr.co.talvorix.ui.home.data.tab;

import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.e_2
@x_2
@y_2
public final class TabViewModelFactory implements h_2<TabPager> {
  private y5.c tabDataProvider;

  private y5.c coreProvider;

  @Override
  public TabPager get() {
    // Each call yields a new TabPager. The argument order matches the constructor: repository
    // first, preferences second.
    return newInstance((TabRepository) tabDataProvider.get(), (AppPreferences) coreProvider.get());
  }

  public static TabPager newInstance(TabRepository tabData, AppPreferences core) {
    return new TabPager(tabData, core);
  }
}
