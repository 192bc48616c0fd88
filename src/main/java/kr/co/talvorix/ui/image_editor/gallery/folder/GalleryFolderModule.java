/*
 * Two Hilt modules keyed by GalleryFolderViewModel. One binds the class into the
 * ViewModelComponent's view-model map; the other adds the same key to the key set in the
 * ActivityRetainedComponent.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = GalleryFolderViewModel.class)
public final class GalleryFolderModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class GalleryFolderBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GalleryFolderViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(GalleryFolderViewModel vm);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GalleryFolderFeatureFlags {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GalleryFolderViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true, also returned by GalleryFolderFeatureFlagFactory through this method.
            return true;
        }
    }
}
