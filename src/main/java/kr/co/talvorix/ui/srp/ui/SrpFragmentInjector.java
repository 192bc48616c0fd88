/*
 * Fragment-component entry point that SrpFragmentBase casts its component to in order to inject an
 * SRPFragment.
 */
package kr.co.talvorix.ui.srp.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SRPFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SrpFragmentInjector {
  void inject(SRPFragment injectee);
}
