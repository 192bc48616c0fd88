package kr.co.talvorix.ui.outlet_home.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.e_2;
import dagger.internal.x_2;

@e_2
@x_2
public final class OutletHomeRecycledPoolInjector implements di.MembersInjector<OutletHomeFragment> {
    /**
     * Writes the field directly, so recycledViewPool must stay visible within this package.
     */
    public static void injectRecycledViewPool(OutletHomeFragment fragment, RecyclerView.RecycledViewPool pool) {
        fragment.recycledViewPool = pool;
    }
}
