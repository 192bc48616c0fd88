/*
 * Hilt entry point in the fragment component; AllItemListBaseFragment casts its generated
 * component to this type and calls inject().
 */
package kr.co.talvorix.ui.all_item_list.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AllItemListFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AllItemListFragmentComponent {
  void inject(AllItemListFragment fragment);
}
