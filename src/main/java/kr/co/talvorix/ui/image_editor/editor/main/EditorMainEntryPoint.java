/*
 * Hilt's fragment component implements this interface; EditorMainBaseFragment casts its component
 * to it and passes itself to inject.
 */
package kr.co.talvorix.ui.image_editor.editor.main;

/**
 * Hilt injector for {@link EditorMainFragment}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = EditorMainFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EditorMainEntryPoint {
    void inject(EditorMainFragment editorMainFragment);
}
