package kr.co.talvorix.ui.new_main.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface NewMainActivityInjector {
    /**
     * Fills the given activity's injected members. HiltBaseActivity calls this at most once per
     * instance.
     */
    void inject(NewMainActivity activity);
}
