package kr.co.talvorix.ui.image_editor.editor.main;

/**
 * Hilt injector for {@link EditorMainFragment}.
 */
@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface EditorMainEntryPoint {
    /**
     * Called once per fragment instance, from injectIfNeeded in EditorMainBaseFragment.
     */
    void inject(EditorMainFragment editorMainFragment);
}
