/*
 * Entry point installed in ActivityComponent; BaseActivity.injectActivity casts its component to
 * this interface to inject SchemeActivity.
 */
package kr.co.talvorix;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SchemeActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SchemeActivityInjector {
  void injectSchemeActivity(SchemeActivity schemeActivity);
}
