/*
 * Fills NewMainActivity's appLandingHandler field: injectMembers takes one IntentRouter from the
 * held provider per call and the static injectDependency assigns it directly.
 */
package kr.co.talvorix.ui.new_main.ui;

import app.route.IntentRouter;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class NewMainActivityMembersInjector implements dagger.MembersInjector<NewMainActivity> {
  private final javax.inject.Provider<IntentRouter> appLandingHandlerProvider;

  public NewMainActivityMembersInjector(javax.inject.Provider<IntentRouter> appLandingHandlerProvider) {
    this.appLandingHandlerProvider = appLandingHandlerProvider;
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    injectDependency(instance, appLandingHandlerProvider.get());
  }

  public static void injectDependency(NewMainActivity instance, IntentRouter appLandingHandler) {
    // Direct field write, so appLandingHandler must stay visible to this package rather than
    // private.
    instance.appLandingHandler = appLandingHandler;
  }
}
