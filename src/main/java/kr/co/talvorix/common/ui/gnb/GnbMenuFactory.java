/*
 * Dagger factory for GnbViewModel. get() and the static newGnbMenu each build a new instance with
 * the no-argument constructor, so no dependencies are injected.
 */
package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GnbMenuFactory implements Factory<GnbViewModel> {
    @Override
    public GnbViewModel get() {
        return newGnbMenu();
    }

    public static GnbViewModel newGnbMenu() {
        return new GnbViewModel();
    }

    private static final class GnbMenuHolder {
        private static final GnbMenuFactory INSTANCE = new GnbMenuFactory();
    }
}
