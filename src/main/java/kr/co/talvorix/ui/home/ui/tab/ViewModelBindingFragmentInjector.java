package kr.co.talvorix.ui.home.ui.tab;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface ViewModelBindingFragmentInjector
{
    void inject(HomeTabFragment2 base);
}
