/*
 * Entry point installed in the fragment component; EditorEditBaseFragment.inject casts its
 * component to this type to inject EditorEditFragment.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EditorEditFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EditorEditFragmentComponent {
    void inject(EditorEditFragment fragment);
}
