package kr.co.talvorix.ui.cpp.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.x_2;

@dagger.internal.e_2
@x_2
public final class CppFragmentMembersInjector implements t4.g_2<CPPFragment> {
  public static void injectRecycledViewPool(CPPFragment instance,
      RecyclerView.RecycledViewPool recycledViewPool) {
    // Writes the pool straight into the field, so moduleRecyclerViewPool must stay visible to this
    // package.
    instance.moduleRecyclerViewPool = recycledViewPool;
  }
}
