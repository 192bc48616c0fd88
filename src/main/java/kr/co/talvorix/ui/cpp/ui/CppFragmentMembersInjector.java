/*
 * Field injector for CPPFragment: injectMembers takes a RecycledViewPool from the provider and
 * writes it into moduleRecyclerViewPool through injectRecycledViewPool.
 */
package kr.co.talvorix.ui.cpp.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CppFragmentMembersInjector implements dagger.MembersInjector<CPPFragment> {
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  public CppFragmentMembersInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
    this.recycledViewPoolProvider = recycledViewPoolProvider;
  }

  @Override
  public void injectMembers(CPPFragment instance) {
    injectRecycledViewPool(instance, recycledViewPoolProvider.get());
  }

  public static void injectRecycledViewPool(CPPFragment instance,
      RecyclerView.RecycledViewPool recycledViewPool) {
    // The field must be visible from this package; whether fragments share one pool depends on
    // what the provider returns.
    instance.moduleRecyclerViewPool = recycledViewPool;
  }
}
