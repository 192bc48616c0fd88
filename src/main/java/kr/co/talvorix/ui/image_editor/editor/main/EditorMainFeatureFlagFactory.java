/*
 * Supplies the editor flag as a boxed Boolean by delegating to EditorMainModule, whose provider
 * returns true. get() therefore yields Boolean.TRUE on every call, through autoboxing.
 */
package kr.co.talvorix.ui.image_editor.editor.main;

import dagger.internal.Factory;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorMainFeatureFlagFactory implements Factory<java.lang.Boolean> {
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
