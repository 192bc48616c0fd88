package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class GnbFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }

    /**
     * This flag is always true while GnbHiltModule's toggle returns a constant.
     */
    public static boolean provideFlag() {
        return GnbHiltModule.GnbFeatureToggle.isEnabled();
    }

    private static final class GnbFlagHolder {
        private static final GnbFlagFactory INSTANCE = new GnbFlagFactory();
    }
}
