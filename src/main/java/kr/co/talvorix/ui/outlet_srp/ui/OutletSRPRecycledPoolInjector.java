package kr.co.talvorix.ui.outlet_srp.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.e_2;
import dagger.internal.x_2;

@e_2
@x_2
public final class OutletSRPRecycledPoolInjector implements di.MembersInjector<OutletSRPFragment> {
    /**
     * Writes the field directly, so recycledViewPool must stay visible within this package.
     */
    public static void injectRecycledViewPool(OutletSRPFragment fragment, RecyclerView.RecycledViewPool pool) {
        fragment.recycledViewPool = pool;
    }
}
