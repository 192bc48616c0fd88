package kr.co.talvorix.ui.hot_deal.ui;

/**
 * Injection entry point that fills a HotDealFragment's members.
 */
@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface HotDealFragmentComponent {
    void inject(HotDealFragment fragment);
}
