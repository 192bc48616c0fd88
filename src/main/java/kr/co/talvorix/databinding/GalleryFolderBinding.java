/*
 * Holds a camera PreviewView and a RecyclerView together with two view models, a ContentsViewModel
 * and a GalleryFolderViewModel. Subclasses store the models through the two abstract setters, and
 * the getters return the fields as they are. No inflate helpers are declared here, so instances
 * come from a concrete subclass.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import contents.ContentsViewModel;
import kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderViewModel;

public abstract class GalleryFolderBinding extends ViewDataBinding {
  public final PreviewView previewView;

  public final RecyclerView recyclerView;

  protected ContentsViewModel mGalleryItem;

  protected GalleryFolderViewModel mFolderItem;

  protected GalleryFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView previewView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.recyclerView = recyclerView;
  }

  public abstract void setGalleryItem(ContentsViewModel galleryItem);

  public abstract void setFolderItem(GalleryFolderViewModel folderItem);

    /**
     * Returns whatever a subclass last put in mGalleryItem, or null if nothing has been put there.
     */
    @androidx.annotation.Nullable
    public contents.ContentsViewModel getGalleryItem() {
        return mGalleryItem;
    }

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderViewModel getFolderItem() {
        return mFolderItem;
    }
}
