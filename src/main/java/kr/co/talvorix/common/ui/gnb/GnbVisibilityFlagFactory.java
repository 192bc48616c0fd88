package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class GnbVisibilityFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provideVisibilityFlag());
    }

    /**
     * GnbLegacyModule's toggle always returns true, so this flag is always true.
     */
    public static boolean provideVisibilityFlag() {
        return GnbLegacyModule.GnbLegacyFeatureToggle.isEnabled();
    }

    /**
     * The JVM creates INSTANCE only when this holder is first touched.
     */
    private static final class GnbVisibilityHolder {
        private static final GnbVisibilityFlagFactory INSTANCE = new GnbVisibilityFlagFactory();
    }
}
