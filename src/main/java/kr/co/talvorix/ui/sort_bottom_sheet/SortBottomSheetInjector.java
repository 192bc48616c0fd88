/*
 * Fragment-component entry point; BaseSortBottomSheet casts its component to this type to inject
 * SortBottomSheet2's members.
 */
package kr.co.talvorix.ui.sort_bottom_sheet;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = SortBottomSheet2.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SortBottomSheetInjector {
  void inject(SortBottomSheet2 sortBottomSheet2);

}
