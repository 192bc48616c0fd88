/*
 * Hilt entry point in the fragment component; BaseHiltBindingFragment casts its generated
 * component to this type and calls inject with itself as a NoticePopupDialog.
 */
package kr.co.talvorix.ui.popup.app_main;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NoticePopupDialog.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AppMainFragmentComponent {
  void inject(NoticePopupDialog arg0);
}
