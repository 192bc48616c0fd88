/*
 * Dagger factory for the editor flag. Both get and the static provideEnabled delegate to
 * EditorModule.EditorFeatureFlags.isEnabled, which returns true.
 */
package kr.co.talvorix.ui.image_editor.editor;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class EditorFeatureEnabledFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        // Autoboxes the primitive result into a Boolean.
        return provideEnabled();
    }

    public static boolean provideEnabled() {
      return EditorModule.EditorFeatureFlags.isEnabled();
    }

    private static final class EditorFeatureEnabledHolder {
        private static final EditorFeatureEnabledFactory INSTANCE = new EditorFeatureEnabledFactory();
    }
}
