package kr.co.talvorix.ui.boutique.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.x_2;

@dagger.internal.e_2
@x_2
public final class BoutiqueFragmentMembersInjector implements t4.g_2<BoutiqueFragment> {
    public BoutiqueFragmentMembersInjector() {
    }

    /**
     * Writes the field directly, so it must stay visible within this package; null is passed
     * through unchecked.
     */
    public static void injectModuleRecyclerViewPool(BoutiqueFragment instance, RecyclerView.RecycledViewPool moduleRecyclerViewPool) {
        instance.moduleRecyclerViewPool = moduleRecyclerViewPool;
    }
}
