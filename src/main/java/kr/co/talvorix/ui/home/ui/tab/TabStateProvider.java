/*
 * Supplies HomeTabViewModel2 with no dependencies: get() delegates to the static provide(), which
 * calls the no-argument constructor, so each call yields a new instance and nothing is shared
 * between callers.
 */
package kr.co.talvorix.ui.home.ui.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabStateProvider implements Factory<HomeTabViewModel2> {

    @Override
    public HomeTabViewModel2 get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final TabStateProvider INSTANCE = new TabStateProvider();
    }

    public static HomeTabViewModel2 provide() {
        return new HomeTabViewModel2();
    }
}
