package kr.co.talvorix.ui.event_exhibition_all.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class EventExhibitionAllViewModelFactory implements dagger.internal.h_2<ExhibitionAllViewModel> {
  @Override
  public ExhibitionAllViewModel get() {
    // Takes no dependencies, so each call just builds a new ExhibitionAllViewModel; the held
    // instance is stateless.
    return newInstance();
  }

  public static ExhibitionAllViewModel newInstance() {
    return new ExhibitionAllViewModel();
  }

  private static final class InstanceHolder {
    private static final EventExhibitionAllViewModelFactory INSTANCE = new EventExhibitionAllViewModelFactory();
  }
}
