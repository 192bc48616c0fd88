package kr.co.talvorix.ui.image_editor.editor.main;

import dagger.internal.y_2;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class EditorMainFeatureFlagFactory implements dagger.internal.h_2<java.lang.Boolean> {
    @Override
    public java.lang.Boolean get() {
        return provideFeatureEnabled();
    }

    public static boolean provideFeatureEnabled() {
        return EditorMainModule.EditorMainFeatureFlags.isEnabled();
    }

    private static final class InstanceHolder {
        private static final EditorMainFeatureFlagFactory INSTANCE = new EditorMainFeatureFlagFactory();
    }
}
