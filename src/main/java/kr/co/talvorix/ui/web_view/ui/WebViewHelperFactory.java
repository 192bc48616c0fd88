/*
 * Dagger factory for WebViewModel, which needs no dependencies. get() and provideHelper() each
 * construct a new WebViewModel with its no-argument constructor.
 */
package kr.co.talvorix.ui.web_view.ui;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class WebViewHelperFactory implements Factory<WebViewModel> {
  @Override
  public WebViewModel get() {
    return provideHelper();
  }

  public static WebViewModel provideHelper() {
    return new WebViewModel();
  }

  private static final class InstanceHolder {
    private static final WebViewHelperFactory INSTANCE = new WebViewHelperFactory();
  }
}
