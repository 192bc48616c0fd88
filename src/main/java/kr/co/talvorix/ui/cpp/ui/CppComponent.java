/*
 * Fragment-component entry point that the base fragment uses once to inject CPPFragment's fields.
 */
package kr.co.talvorix.ui.cpp.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CPPFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CppComponent {
  void inject(CPPFragment fragment);
}
