package kr.co.talvorix.ui.web_view.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class WebViewModelFactory implements Factory<LoggedInWebViewModel> {
  private final y5.c provider;

  public WebViewModelFactory(y5.c provider) {
    this.provider = provider;
  }

  @Override
  public LoggedInWebViewModel get() {
    return newInstance((SavedStateHandle) provider.get());
  }

  public static LoggedInWebViewModel newInstance(SavedStateHandle provider) {
    return new LoggedInWebViewModel(provider);
  }
}
