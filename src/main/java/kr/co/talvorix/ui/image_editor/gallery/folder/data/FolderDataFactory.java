/*
 * Supplies AlbumLoader instances: get delegates to the static newInstance, which builds a fresh
 * AlbumLoader with no arguments, so nothing is kept between calls.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder.data;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FolderDataFactory implements Factory<AlbumLoader> {
  @Override
  public AlbumLoader get() {
    return newInstance();
  }

  public static AlbumLoader newInstance() {
    return new AlbumLoader();
  }

  private static final class InstanceHolder {
    private static final FolderDataFactory INSTANCE = new FolderDataFactory();
  }
}
