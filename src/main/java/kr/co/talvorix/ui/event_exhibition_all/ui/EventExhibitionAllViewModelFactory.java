/*
 * Dagger factory for ExhibitionAllViewModel, which takes no dependencies. get simply delegates to
 * newInstance and returns a fresh view model on each call.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EventExhibitionAllViewModelFactory implements dagger.internal.Factory<ExhibitionAllViewModel> {
  @Override
  public ExhibitionAllViewModel get() {
    return newInstance();
  }

  public static ExhibitionAllViewModel newInstance() {
    // No arguments are needed, so this can be called without any provider.
    return new ExhibitionAllViewModel();
  }

  private static final class InstanceHolder {
    private static final EventExhibitionAllViewModelFactory INSTANCE = new EventExhibitionAllViewModelFactory();
  }
}
