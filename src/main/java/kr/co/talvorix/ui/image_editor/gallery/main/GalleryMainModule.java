/*
 * Registers GalleryViewModel for Hilt's view-model lookup: EnabledFlagModule adds its class key to
 * the HiltViewModelMap key set in the activity-retained component, and BindingModule maps the same
 * key to the GalleryViewModel instance in the view-model component.
 */
package kr.co.talvorix.ui.image_editor.gallery.main;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = GalleryViewModel.class)
public final class GalleryMainModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EnabledFlagModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GalleryViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true; GalleryMainEnabledProvider returns this value.
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(GalleryViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(GalleryViewModel vm);
    }
}
