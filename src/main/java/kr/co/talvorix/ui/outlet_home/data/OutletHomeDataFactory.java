package kr.co.talvorix.ui.outlet_home.data;

import app.diff.ShopApi;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class OutletHomeDataFactory implements h_2<OutletHomeDataSource> {
  private y5.c contextProvider;

  /**
   * Builds a new OutletHomeDataSource per call around the ShopApi from contextProvider.
   */
  @Override
  public OutletHomeDataSource get() {
    return newInstance((ShopApi) contextProvider.get());
  }

  public static OutletHomeDataSource newInstance(ShopApi context) {
    return new OutletHomeDataSource(context);
  }
}
