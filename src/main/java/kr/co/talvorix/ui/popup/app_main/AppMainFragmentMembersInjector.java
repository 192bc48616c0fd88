/*
 * Members injector for NoticePopupDialog: injectMembers pulls one AppPreferences from the provider
 * on each call and hands it to the static injectCore, which assigns it to the dialog's appPref
 * field.
 */
package kr.co.talvorix.ui.popup.app_main;


import kr.co.talvorix.arklibrary.core.AppPreferences;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class AppMainFragmentMembersInjector implements dagger.MembersInjector<NoticePopupDialog> {
  private final javax.inject.Provider<AppPreferences> provider;

  public AppMainFragmentMembersInjector(javax.inject.Provider<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(NoticePopupDialog instance) {
    injectCore(instance, provider.get());
  }

  public static void injectCore(NoticePopupDialog instance, AppPreferences core) {
    instance.appPref = core;
  }
}
