/*
 * Boxes the GnbViewModel2 key-set flag for Dagger. get() wraps provideVisibilityFlag, which
 * returns GnbLegacyFeatureToggle.isEnabled() and is therefore always true, so Boolean.valueOf
 * yields Boolean.TRUE.
 */
package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GnbVisibilityFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provideVisibilityFlag());
    }

    public static boolean provideVisibilityFlag() {
        return GnbLegacyModule.GnbLegacyFeatureToggle.isEnabled();
    }

    private static final class GnbVisibilityHolder {
        private static final GnbVisibilityFlagFactory INSTANCE = new GnbVisibilityFlagFactory();
    }
}
