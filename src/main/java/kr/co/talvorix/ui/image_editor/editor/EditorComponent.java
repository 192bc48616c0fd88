package kr.co.talvorix.ui.image_editor.editor;

/**
 * Injection entry point that fills an EditorActivity's members.
 */
@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface EditorComponent {
    void inject(EditorActivity activity);
}
