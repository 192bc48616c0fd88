/*
 * Dagger factory for the edit-screen flag. Both get and the static provideEnabled delegate to
 * EditorEditModule.EditorEditFeatureFlags.isEnabled, which returns true.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class EditorEditFeatureEnabledFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        // Autoboxes the primitive result into a Boolean.
        return provideEnabled();
    }

    public static boolean provideEnabled() {
      return EditorEditModule.EditorEditFeatureFlags.isEnabled();
    }

    private static final class EditorEditFeatureEnabledHolder {
        private static final EditorEditFeatureEnabledFactory INSTANCE = new EditorEditFeatureEnabledFactory();
    }
}
