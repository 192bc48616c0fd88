package kr.co.talvorix.ui.srp.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface SrpFragmentInjector {
  void inject(SRPFragment injectee);
}
