package kr.co.talvorix.ui.image_editor.gallery.folder.data;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class FolderDataFactory implements h_2<AlbumLoader> {
  /**
   * Each call builds a fresh AlbumLoader. Nothing is cached, so two calls never share an instance.
   */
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
