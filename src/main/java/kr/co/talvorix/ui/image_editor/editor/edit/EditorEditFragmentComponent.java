package kr.co.talvorix.ui.image_editor.editor.edit;

/**
 * Injection entry point that fills an EditorEditFragment's members.
 */
@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface EditorEditFragmentComponent {
    void inject(EditorEditFragment fragment);
}
