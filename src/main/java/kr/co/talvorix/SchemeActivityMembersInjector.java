/*
 * Dagger members injector for SchemeActivity that, on each injectMembers call, takes a
 * ShortcutHandler from its Provider and stores it in the activity's shortcutHandler field.
 */
package kr.co.talvorix;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.route.ShortcutHandler;

@DaggerGenerated
@QualifierMetadata
public final class SchemeActivityMembersInjector implements MembersInjector<SchemeActivity> {
  private final Provider<ShortcutHandler> schemeDependencyProvider;

  public SchemeActivityMembersInjector(Provider<ShortcutHandler> schemeDependencyProvider) {
    this.schemeDependencyProvider = schemeDependencyProvider;
  }

  @Override
  public void injectMembers(SchemeActivity instance) {
    // get() runs once per injection, so whether two activities share one handler depends on how
    // ShortcutHandler is scoped in the graph.
    injectSchemeDependency(instance, schemeDependencyProvider.get());
  }

  /**
   * This is a plain field write, so shortcutHandler must stay non-private; null is stored as
   * given.
   */
  public static void injectSchemeDependency(SchemeActivity instance,
      ShortcutHandler schemeDependency) {
    instance.shortcutHandler = schemeDependency;
  }
}
