/*
 * Dagger factory for ImageTransformViewModel, which needs no dependencies. get builds a new
 * instance on every call through newInstance.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorEditStateFactory implements Factory<ImageTransformViewModel> {

    public static ImageTransformViewModel newInstance() {
        return new ImageTransformViewModel();
    }

    private static final class EditorEditStateFactoryHolder {
        private static final EditorEditStateFactory INSTANCE = new EditorEditStateFactory();
    }

    @Override
    public ImageTransformViewModel get() {
        // Nothing is cached, so two calls return two distinct view models.
        return newInstance();
    }
}
