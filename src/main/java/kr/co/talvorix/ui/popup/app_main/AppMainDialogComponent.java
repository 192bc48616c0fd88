/*
 * Hilt entry point in the fragment component whose inject fills a PromotionPopupFragment's
 * members; BaseHiltViewModelFragment casts its generated component to this type to call it.
 */
package kr.co.talvorix.ui.popup.app_main;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PromotionPopupFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AppMainDialogComponent {
  void inject(PromotionPopupFragment arg0);
}
