package kr.co.talvorix;

import dagger.internal.x_2;

import injection.MembersInjector;
import app.route.ShortcutHandler;

@dagger.internal.e_2
@x_2
public final class SchemeActivityMembersInjector implements MembersInjector<SchemeActivity> {

  /**
   * This is a plain field write, so schemeDependency must stay non-private; null is stored as
   * given.
   */
  public static void injectSchemeDependency(SchemeActivity instance,
      ShortcutHandler schemeDependency) {
    instance.schemeDependency = schemeDependency;
  }
}
