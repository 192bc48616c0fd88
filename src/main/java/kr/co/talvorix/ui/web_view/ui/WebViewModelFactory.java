/*
 * Creates a new LoggedInWebViewModel on each get() call, passing it the SavedStateHandle from the
 * typed provider. newInstance does the construction and can be used with a handle already at hand.
 */
package kr.co.talvorix.ui.web_view.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class WebViewModelFactory implements Factory<LoggedInWebViewModel> {
  private final javax.inject.Provider<SavedStateHandle> provider;

  public WebViewModelFactory(javax.inject.Provider<SavedStateHandle> provider) {
    this.provider = provider;
  }

  @Override
  public LoggedInWebViewModel get() {
    return newInstance(provider.get());
  }

  public static LoggedInWebViewModel newInstance(SavedStateHandle provider) {
    return new LoggedInWebViewModel(provider);
  }
}
