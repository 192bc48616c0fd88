package kr.co.talvorix;

@codegen.ComponentRoot
@dagger.hilt.e_2
@generated.EntryPoint
public interface SchemeActivityInjector {
  void injectSchemeActivity(SchemeActivity schemeActivity);
}
