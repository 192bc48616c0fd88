package kr.co.talvorix;

@codegen.ComponentRoot
@dagger.hilt.e_2
@generated.EntryPoint
public interface MainApplicationInjector {
  void injectMainApplication(MainApplication mainApplication);
}
