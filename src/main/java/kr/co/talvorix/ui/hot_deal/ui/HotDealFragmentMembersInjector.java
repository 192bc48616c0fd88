package kr.co.talvorix.ui.hot_deal.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.e_2;
import dagger.internal.x_2;

import t4.g_2;

@e_2
@x_2
public final class HotDealFragmentMembersInjector implements g_2<HotDealFragment> {

    /**
     * The pool is written straight into the field, so that field must stay visible within this
     * package.
     */
    public static void injectRecycledViewPool(HotDealFragment instance, RecyclerView.RecycledViewPool recycledViewPool) {
        instance.recycledViewPool = recycledViewPool;
    }
}
