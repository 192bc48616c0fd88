/*
 * Fills SortBottomSheet2's recycled view pool field: injectMembers takes one pool from the
 * provider per call and passes it to injectRecycledViewPool, which writes it into
 * moduleRecyclerViewPool and replaces any earlier value.
 */
package kr.co.talvorix.ui.sort_bottom_sheet;

import androidx.recyclerview.widget.RecyclerView;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SortBottomSheetMembersInjector implements dagger.MembersInjector<SortBottomSheet2> {
  /**
   * Whether each injection gets a shared pool or a new one depends on what this provider returns.
   */
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> provider;

  public SortBottomSheetMembersInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SortBottomSheet2 instance) {
    injectRecycledViewPool(instance, provider.get());
  }

  /**
   * Assigns the field directly with no null check, so moduleRecyclerViewPool must stay visible to this
   * package.
   */
  public static void injectRecycledViewPool(SortBottomSheet2 instance, RecyclerView.RecycledViewPool recycledViewPool) {
    instance.moduleRecyclerViewPool = recycledViewPool;
  }
}
