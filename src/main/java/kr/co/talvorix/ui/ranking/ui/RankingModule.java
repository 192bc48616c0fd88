package kr.co.talvorix.ui.ranking.ui;

import dagger.Module;

@d5.a_2
public final class RankingModule {

    @Module
    @dagger.hilt.e_2
    public abstract static class RankingBindingModule {
    }

    @Module
    @dagger.hilt.e_2
    public static final class RankingFlagModule {
        /**
         * Always true; RankingFlagProvider hands out this value.
         */
        public static boolean provideFlag() {
            return true;
        }
    }
}
