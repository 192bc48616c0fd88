package kr.co.talvorix.ui.web_view.ui;

import dagger.internal.Factory;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class WebViewHelperFactory implements Factory<WebViewModel> {
  @Override
  public WebViewModel get() {
    return provideHelper();
  }

  /**
   * Builds a WebViewModel with no dependencies. Every call returns a new instance.
   */
  public static WebViewModel provideHelper() {
    return new WebViewModel();
  }

  private static final class InstanceHolder {
    private static final WebViewHelperFactory INSTANCE = new WebViewHelperFactory();
  }
}
