package kr.co.talvorix.ui.ranking.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RankingFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RankingFragmentComponent {
  /**
   * Fills the fragment's members; BaseRankingFragment calls this at most once per instance.
   */
  void inject(RankingFragment fragment);
}
