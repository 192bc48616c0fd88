/*
 * Member injector that sets the RecyclerView view pool field on HotDealFragment.
 */
package kr.co.talvorix.ui.hot_deal.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class HotDealFragmentMembersInjector implements dagger.MembersInjector<HotDealFragment> {
    private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

    public HotDealFragmentMembersInjector(javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider) {
        this.recycledViewPoolProvider = recycledViewPoolProvider;
    }

    @Override
    public void injectMembers(HotDealFragment instance) {
        // The provider is asked on every call, so whether fragments share one pool depends on how
        // the provider is scoped.
        injectRecycledViewPool(instance, recycledViewPoolProvider.get());
    }

    public static void injectRecycledViewPool(HotDealFragment instance, RecyclerView.RecycledViewPool recycledViewPool) {
        // Writes the field directly, so moduleRecyclerViewPool must stay visible to this package.
        instance.moduleRecyclerViewPool = recycledViewPool;
    }
}
