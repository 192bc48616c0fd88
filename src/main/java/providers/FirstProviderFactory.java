/*
 * Produces a contents.ContentsViewModel by calling ContentsModule.provideFirst with a Context, and
 * does so the same way on each get().
 */
package providers;

import android.content.Context;

import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.x_2;
import dagger.internal.y_2;
import inject.Provider;

@dagger.internal.e_2
@x_2
@y_2
public final class FirstProviderFactory implements h_2<contents.ContentsViewModel> {

  private ContentsModule module;
  private Provider contextProvider;

  public FirstProviderFactory(ContentsModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public contents.ContentsViewModel get() {
    // The Context is fetched from contextProvider anew on every call and cast, so a Provider that
    // yields a non-Context object fails here with ClassCastException.
    return provideFirst(module, (Context) contextProvider.get());
  }

  public static contents.ContentsViewModel provideFirst(ContentsModule module, Context context) {
    return (contents.ContentsViewModel) t_2.d(module.provideFirst(context));
  }
}
