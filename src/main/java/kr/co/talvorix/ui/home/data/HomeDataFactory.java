package kr.co.talvorix.ui.home.data;

import app.diff.ShopApi;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class HomeDataFactory implements dagger.internal.h_2<PopupRepository> {
  private y5.c contextProvider;

  @Override
  public PopupRepository get() {
    // Builds a new PopupRepository per call from the ShopApi that contextProvider returns.
    return newInstance((ShopApi) contextProvider.get());
  }

  public static PopupRepository newInstance(ShopApi context) {
    return new PopupRepository(context);
  }
}
