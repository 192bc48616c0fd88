/*
 * Dagger factory for the RankingViewModel flag; get boxes the result of the static provideFlag,
 * which delegates to RankingModule.RankingFlagModule.provideFlag and so always yields true.
 */
package kr.co.talvorix.ui.ranking.ui;

import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class RankingFlagProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static boolean provideFlag() {
    return RankingModule.RankingFlagModule.provideFlag();
  }

  private static final class InstanceHolder {
    private static final RankingFlagProvider INSTANCE = new RankingFlagProvider();
  }
}
