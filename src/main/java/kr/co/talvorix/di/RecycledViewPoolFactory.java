/*
 * Supplies a RecyclerView.RecycledViewPool from RecyclerViewPoolModule and needs no other
 * dependency.
 */
package kr.co.talvorix.di;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecycledViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  private RecyclerViewPoolModule module;

  public RecycledViewPoolFactory(RecyclerViewPoolModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.RecycledViewPool get() {
    // Each get calls the module again, so lists share one pool only if the module returns the same
    // instance or the binding is scoped where it is used.
    return proxyProvide(module);
  }

  public static RecyclerView.RecycledViewPool proxyProvide(RecyclerViewPoolModule instance) {
    // A null pool from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecycledViewPool());
  }
}
