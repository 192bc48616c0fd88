/*
 * Two Hilt modules keyed by GalleryViewModel. One binds the class into the ViewModelComponent's
 * view-model map; the other contributes the same key to the key set in the
 * ActivityRetainedComponent.
 */
package kr.co.talvorix.ui.image_editor.gallery;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = GalleryViewModel.class)
public final class GalleryModule {

    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    @dagger.Module
    public abstract static class GalleryBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GalleryViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(GalleryViewModel vm);
    }

    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    @dagger.Module
    public static final class GalleryFeatureFlags {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GalleryViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true, also read by GalleryFeatureFlagFactory, so both uses agree.
            return true;
        }
    }
}
