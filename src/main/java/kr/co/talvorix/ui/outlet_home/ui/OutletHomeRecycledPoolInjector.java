/*
 * Fills OutletHomeFragment's moduleRecyclerViewPool field. injectMembers asks the provider for a
 * pool and hands it to the static setter, which a generated component can also call directly with
 * a pool it already resolved.
 */
package kr.co.talvorix.ui.outlet_home.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class OutletHomeRecycledPoolInjector implements dagger.MembersInjector<OutletHomeFragment> {
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  public OutletHomeRecycledPoolInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    this.recycledViewPoolProvider = recycledViewPoolProvider;
  }

  @Override
  public void injectMembers(OutletHomeFragment instance) {
    // The provider is called once for each fragment passed in.
    injectRecycledViewPool(instance, recycledViewPoolProvider.get());
  }

  public static void injectRecycledViewPool(OutletHomeFragment instance, RecyclerView.RecycledViewPool pool) {
    // Writes the pool straight into the field, so it must stay visible to this package.
    instance.moduleRecyclerViewPool = pool;
  }
}
