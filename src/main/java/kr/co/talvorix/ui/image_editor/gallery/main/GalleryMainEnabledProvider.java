package kr.co.talvorix.ui.image_editor.gallery.main;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class GalleryMainEnabledProvider implements dagger.internal.h_2<Boolean> {
  /**
   * The constant result is boxed, so get() always returns Boolean.TRUE and never null.
   */
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return GalleryMainModule.EnabledFlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final GalleryMainEnabledProvider INSTANCE = new GalleryMainEnabledProvider();
  }
}
