/*
 * Holds two Hilt modules keyed by ImageUploadViewModel. One binds the class into the view-model
 * map of the ViewModelComponent; the other adds its key to the key set in the
 * ActivityRetainedComponent. Both entries use the same LazyClassKey.
 */
package kr.co.talvorix.ui.image_editor.editor.main;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ImageUploadViewModel.class)
public final class EditorMainModule {

    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    @dagger.Module
    public abstract static class EditorMainBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(ImageUploadViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(ImageUploadViewModel vm);
    }

    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    @dagger.Module
    public static final class EditorMainFeatureFlags {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(ImageUploadViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true; EditorMainFeatureFlagFactory reads this same method, so both the
            // key-set entry and that factory see true.
            return true;
        }
    }
}
