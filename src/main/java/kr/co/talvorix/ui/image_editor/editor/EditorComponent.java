/*
 * Entry point installed in the activity component; EditorBaseActivity.inject casts its component
 * to this type to inject EditorActivity.
 */
package kr.co.talvorix.ui.image_editor.editor;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EditorActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EditorComponent {
    void inject(EditorActivity activity);
}
