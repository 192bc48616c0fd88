package kr.co.talvorix.ui.web_view.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface SiteOffFragmentInjector {
  void inject(SiteOffWebViewFragment injectee);
}
