/*
 * Declares the entry point HiltBaseFragment's injectOnce uses to have the fragment component fill
 * a GalleryMainFragment's members.
 */
package kr.co.talvorix.ui.image_editor.gallery.main;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = GalleryMainFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GalleryMainFragmentInjector {
    void inject(GalleryMainFragment fragment);
}
