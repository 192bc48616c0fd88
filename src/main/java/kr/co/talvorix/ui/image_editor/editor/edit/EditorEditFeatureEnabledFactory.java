package kr.co.talvorix.ui.image_editor.editor.edit;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@y_2
@x_2
public final class EditorEditFeatureEnabledFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        // Boxes the constant flag, so every call returns the same value.
        return provideEnabled();
    }

    public static boolean provideEnabled() {
      return EditorEditModule.EditorEditFeatureFlags.isEnabled();
    }

    private static final class EditorEditFeatureEnabledHolder {
        private static final EditorEditFeatureEnabledFactory INSTANCE = new EditorEditFeatureEnabledFactory();
    }
}
