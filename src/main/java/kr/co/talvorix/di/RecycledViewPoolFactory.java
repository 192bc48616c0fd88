package kr.co.talvorix.di;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Has no dependencies, so the pool comes solely from RecyclerViewPoolModule.
 */
@e_2
@x_2
@y_2
public final class RecycledViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  private RecyclerViewPoolModule module;

  @Override
  public RecyclerView.RecycledViewPool get() {
    return proxyProvide(module);
  }

  /**
   * Static, so it works without a factory instance. Each call invokes the module method again.
   */
  public static RecyclerView.RecycledViewPool proxyProvide(RecyclerViewPoolModule instance) {
    return Preconditions.d(instance.provideRecycledViewPool());
  }
}
