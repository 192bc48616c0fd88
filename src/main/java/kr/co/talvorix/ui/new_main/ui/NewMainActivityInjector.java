/*
 * Declares the entry point HiltBaseActivity's inject uses to have the activity component fill a
 * NewMainActivity's members.
 */
package kr.co.talvorix.ui.new_main.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewMainActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewMainActivityInjector {
    void inject(NewMainActivity activity);
}
