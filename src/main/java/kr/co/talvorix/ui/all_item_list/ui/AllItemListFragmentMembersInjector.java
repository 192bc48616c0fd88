package kr.co.talvorix.ui.all_item_list.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.x_2;

@dagger.internal.e_2
@x_2
public final class AllItemListFragmentMembersInjector implements t4.g_2<AllItemListFragment> {
    public AllItemListFragmentMembersInjector() {
    }

    /**
     * Assigns the field directly, so moduleRecyclerViewPool must stay visible within this package;
     * null is not checked.
     */
    public static void injectModuleRecyclerViewPool(AllItemListFragment instance,
            RecyclerView.RecycledViewPool moduleRecyclerViewPool) {
        instance.moduleRecyclerViewPool = moduleRecyclerViewPool;
    }
}
