/*
 * Sets OutletSRPFragment's recycledViewPool field. injectMembers fetches a pool from the provider
 * and passes it to the static setter, which a generated component can also call with a pool it
 * already resolved.
 */
package kr.co.talvorix.ui.outlet_srp.ui;

import androidx.recyclerview.widget.RecyclerView;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class OutletSRPRecycledPoolInjector implements dagger.MembersInjector<OutletSRPFragment> {
    private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

    public OutletSRPRecycledPoolInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
        this.recycledViewPoolProvider = recycledViewPoolProvider;
    }

    @Override
    public void injectMembers(OutletSRPFragment instance) {
        // One provider call per fragment injected.
        injectRecycledViewPool(instance, recycledViewPoolProvider.get());
    }

    public static void injectRecycledViewPool(OutletSRPFragment fragment, RecyclerView.RecycledViewPool pool) {
        fragment.recycledViewPool = pool;
    }
}
