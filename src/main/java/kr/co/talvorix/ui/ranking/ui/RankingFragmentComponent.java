package kr.co.talvorix.ui.ranking.ui;

import dagger.hilt.internal.GeneratedEntryPoint;

@d5.a_2
@GeneratedEntryPoint
@dagger.hilt.e_2
public interface RankingFragmentComponent {
  /**
   * BaseRankingFragment casts its component to this type, so the component must implement it to
   * inject a RankingFragment.
   */
  void inject(RankingFragment arg0);
}
