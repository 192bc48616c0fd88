package kr.co.talvorix.ui.home.data.tab;

import app.diff.ShopApi;

import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class TabDataFactory implements h_2<TabRepository> {
  private y5.c contextProvider;

  @Override
  public TabRepository get() {
    // Builds a new TabRepository per call from the ShopApi that contextProvider returns.
    return newInstance((ShopApi) contextProvider.get());
  }

  public static TabRepository newInstance(ShopApi context) {
    return new TabRepository(context);
  }
}
