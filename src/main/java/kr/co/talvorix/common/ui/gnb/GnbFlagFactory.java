/*
 * Exposes the GnbViewModel key-set flag to Dagger as a boxed Boolean. get() wraps provideFlag,
 * which returns GnbFeatureToggle.isEnabled() and is therefore always true.
 */
package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GnbFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }

    public static boolean provideFlag() {
        return GnbHiltModule.GnbFeatureToggle.isEnabled();
    }

    private static final class GnbFlagHolder {
        private static final GnbFlagFactory INSTANCE = new GnbFlagFactory();
    }
}
