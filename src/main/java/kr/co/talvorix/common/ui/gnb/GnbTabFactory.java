/*
 * Dagger factory for GnbViewModel2. get() and the static newGnbTab each build a new instance with
 * the no-argument constructor, so no dependencies are injected.
 */
package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GnbTabFactory implements Factory<GnbViewModel2> {
    @Override
    public GnbViewModel2 get() {
        return newGnbTab();
    }

    public static GnbViewModel2 newGnbTab() {
        return new GnbViewModel2();
    }

    private static final class GnbTabHolder {
        private static final GnbTabFactory INSTANCE = new GnbTabFactory();
    }
}
