/*
 * Entry point installed in SingletonComponent through which BaseApplication.inject has the root
 * component inject MainApplication.
 */
package kr.co.talvorix;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainApplication.class)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainApplicationInjector {
  void injectMainApplication(MainApplication mainApplication);
}
