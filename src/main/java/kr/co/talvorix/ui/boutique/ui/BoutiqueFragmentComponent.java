package kr.co.talvorix.ui.boutique.ui;

import d5.a_2;

@a_2
@dagger.hilt.e_2
@f5.e_2
public interface BoutiqueFragmentComponent {
    /**
     * Takes the concrete BoutiqueFragment, so the base fragment casts itself before calling this.
     */
    void inject(BoutiqueFragment Fragment);
}
