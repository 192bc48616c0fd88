package kr.co.talvorix.ui.image_editor.editor;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@y_2
@x_2
public final class EditorFeatureEnabledFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        // Boxes the constant flag, so every call returns the same value.
        return provideEnabled();
    }

    public static boolean provideEnabled() {
      return EditorModule.EditorFeatureFlags.isEnabled();
    }

    private static final class EditorFeatureEnabledHolder {
        private static final EditorFeatureEnabledFactory INSTANCE = new EditorFeatureEnabledFactory();
    }
}
