/*
 * Supplies FilterLabels objects for dependency injection. get asks the stored provider for a
 * Context and passes it to newInstance, which calls the FilterLabels constructor, so each get call
 * builds a new FilterLabels.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data;

import android.content.Context;



@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FilterContextFactory implements dagger.internal.Factory<FilterLabels> {
  private javax.inject.Provider<?> contextProvider;

  public FilterContextFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FilterContextFactory create(javax.inject.Provider<Context> contextProvider) {
    return new FilterContextFactory(contextProvider);
  }

  @Override
  public FilterLabels get() {
    // The provider field is held as Provider<?>, so its value is cast back to Context before use.
    return newInstance((Context) contextProvider.get());
  }

  public static FilterLabels newInstance(Context context) {
    return new FilterLabels(context);
  }
}
