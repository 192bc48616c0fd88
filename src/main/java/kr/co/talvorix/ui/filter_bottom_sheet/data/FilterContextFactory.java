package kr.co.talvorix.ui.filter_bottom_sheet.data;

import android.content.Context;

import dagger.internal.x_2;
import dagger.internal.y_2;

import y5.c;

@dagger.internal.e_2
@x_2
@y_2
public final class FilterContextFactory implements dagger.internal.h_2<FilterLabels> {
  private c contextProvider;

  /**
   * Each call builds a new FilterLabels from the Context that contextProvider returns at that
   * moment.
   */
  @Override
  public FilterLabels get() {
    return newInstance((Context) contextProvider.get());
  }

  public static FilterLabels newInstance(Context context) {
    return new FilterLabels(context);
  }
}
