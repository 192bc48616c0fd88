/*
 * Supplies a Boolean read from GalleryMainModule.EnabledFlagModule.isEnabled, which returns true,
 * so get yields Boolean.TRUE through autoboxing on every call.
 */
package kr.co.talvorix.ui.image_editor.gallery.main;

import dagger.internal.Factory;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryMainEnabledProvider implements Factory<Boolean> {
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
