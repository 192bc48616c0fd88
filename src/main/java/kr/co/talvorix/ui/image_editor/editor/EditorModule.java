/*
 * Hilt modules that register EditorViewModel for Hilt view model creation. EditorBindingModule
 * binds the view model into the ViewModel map of the view model component under a lazy class key.
 * EditorFeatureFlags adds the same class key to the map's key set in the activity-retained
 * component.
 */
package kr.co.talvorix.ui.image_editor.editor;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EditorViewModel.class)
public final class EditorModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class EditorBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(EditorViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel binds(EditorViewModel vm);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EditorFeatureFlags {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(EditorViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Only the key is used in the key set, so the value is a constant.
            return true;
        }
    }
}
