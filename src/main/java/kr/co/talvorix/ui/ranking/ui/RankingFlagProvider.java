package kr.co.talvorix.ui.ranking.ui;

import dagger.internal.ScopeMetadata;
import dagger.internal.h_2;
import dagger.internal.x_2;

@dagger.internal.e_2
@x_2
@ScopeMetadata
public final class RankingFlagProvider implements h_2<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the module's constant, so every call returns Boolean.TRUE.
    return provideFlag();
  }

  /**
   * The static form lets callers read the flag without an instance.
   */
  public static boolean provideFlag() {
    return RankingModule.RankingFlagModule.provideFlag();
  }

  private static final class InstanceHolder {
    private static final RankingFlagProvider INSTANCE = new RankingFlagProvider();
  }
}
