/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * FilterBottomSheetFragment receives its injected fields.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FilterBottomSheetFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FilterBottomSheetComponent {
  void inject(FilterBottomSheetFragment fragment);
}
