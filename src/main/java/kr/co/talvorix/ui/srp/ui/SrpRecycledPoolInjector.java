/*
 * Fills SRPFragment's moduleRecyclerViewPool field with a RecycledViewPool from the provider.
 * injectMembers fetches a pool on each call, and the static injectRecycledViewPool writes the
 * field directly.
 */
package kr.co.talvorix.ui.srp.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SrpRecycledPoolInjector implements dagger.MembersInjector<SRPFragment> {
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  public SrpRecycledPoolInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    this.recycledViewPoolProvider = recycledViewPoolProvider;
  }

  @Override
  public void injectMembers(SRPFragment instance) {
    injectRecycledViewPool(instance, recycledViewPoolProvider.get());
  }

  public static void injectRecycledViewPool(SRPFragment instance,
      RecyclerView.RecycledViewPool recycledViewPool) {
    // Overwrites any pool already set; a null instance throws NullPointerException.
    instance.moduleRecyclerViewPool = recycledViewPool;
  }
}
