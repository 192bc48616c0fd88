package kr.co.talvorix.ui.new_main.ui;

import dagger.internal.x_2;

import app.route.IntentRouter;

@dagger.internal.e_2
@x_2
public final class NewMainActivityMembersInjector implements t4.g_2<NewMainActivity> {
  /**
   * This writes the field directly, so appLandingHandler must not be private in NewMainActivity.
   */
  public static void injectDependency(NewMainActivity instance, IntentRouter appLandingHandler) {
    instance.appLandingHandler = appLandingHandler;
  }
}
