package kr.co.talvorix.ui.new_main.data;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.ui.home.data.tab.TabRepository;

@e_2
@x_2
@y_2
public final class NewMainDataFactory implements h_2<HomeLandingDataSource> {
  private y5.c arkCoreProvider;

  private y5.c tabProvider;

  /**
   * Arguments are evaluated left to right: AppPreferences first, then TabRepository. Each call
   * yields a new HomeLandingDataSource.
   */
  @Override
  public HomeLandingDataSource get() {
    return newInstance((AppPreferences) arkCoreProvider.get(), (TabRepository) tabProvider.get());
  }

  public static HomeLandingDataSource newInstance(AppPreferences arkCore,
      TabRepository tabRepository) {
    return new HomeLandingDataSource(arkCore, tabRepository);
  }
}
