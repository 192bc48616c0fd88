/*
 * Hilt modules that register ImageTransformViewModel for Hilt view model creation.
 * EditorEditBindingModule binds the view model into the ViewModel map of the view model component
 * under a lazy class key. EditorEditFeatureFlags adds the same class key to the map's key set in
 * the activity-retained component.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ImageTransformViewModel.class)
public final class EditorEditModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class EditorEditBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(ImageTransformViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(ImageTransformViewModel vm);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EditorEditFeatureFlags {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(ImageTransformViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Only the key is used in the key set, so the value is a constant.
            return true;
        }
    }
}
