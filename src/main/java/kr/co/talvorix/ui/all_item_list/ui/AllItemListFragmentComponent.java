package kr.co.talvorix.ui.all_item_list.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface AllItemListFragmentComponent {
    /**
     * Takes the concrete AllItemListFragment, so the base fragment casts itself before calling
     * this.
     */
    void inject(AllItemListFragment Fragment);
}
