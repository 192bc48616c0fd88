/*
 * Dagger members injector that fills BoutiqueFragment's moduleRecyclerViewPool. injectMembers()
 * fetches a pool from the provider on each call and passes it to the static helper, which writes
 * the field directly.
 */
package kr.co.talvorix.ui.boutique.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BoutiqueFragmentMembersInjector implements dagger.MembersInjector<BoutiqueFragment> {
  /**
   * A new get() is made on every injectMembers() call.
   */
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  public BoutiqueFragmentMembersInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    this.recycledViewPoolProvider = recycledViewPoolProvider;
  }

  @Override
  public void injectMembers(BoutiqueFragment instance) {
    injectModuleRecyclerViewPool(instance, recycledViewPoolProvider.get());
  }

  /**
   * Replaces any pool already stored in the field.
   */
  public static void injectModuleRecyclerViewPool(BoutiqueFragment instance, RecyclerView.RecycledViewPool pool) {
    // Writes the pool straight into the field, so it must stay visible to this package.
    instance.moduleRecyclerViewPool = pool;
  }
}
