/*
 * Dagger members injector that sets AllItemListFragment's moduleRecyclerViewPool. injectMembers()
 * asks the provider for a pool on each call and hands it to the static helper, which assigns the
 * field directly.
 */
package kr.co.talvorix.ui.all_item_list.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class AllItemListFragmentMembersInjector implements dagger.MembersInjector<AllItemListFragment> {
  /**
   * Queried again on every injectMembers() call.
   */
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  public AllItemListFragmentMembersInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    this.recycledViewPoolProvider = recycledViewPoolProvider;
  }

  @Override
  public void injectMembers(AllItemListFragment instance) {
    injectModuleRecyclerViewPool(instance, recycledViewPoolProvider.get());
  }

  /**
   * Overwrites any pool the field already holds.
   */
  public static void injectModuleRecyclerViewPool(AllItemListFragment instance, RecyclerView.RecycledViewPool pool) {
    // Writes the pool straight into the field, so it must stay visible to this package.
    instance.moduleRecyclerViewPool = pool;
  }
}
