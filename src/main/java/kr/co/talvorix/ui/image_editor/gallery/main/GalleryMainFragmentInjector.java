package kr.co.talvorix.ui.image_editor.gallery.main;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface GalleryMainFragmentInjector {
    /**
     * Fills the given fragment's injected members. HiltBaseFragment calls this at most once per
     * instance.
     */
    void inject(GalleryMainFragment fragment);
}
