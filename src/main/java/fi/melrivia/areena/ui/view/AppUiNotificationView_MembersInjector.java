/*
 * Fills three fields of an AppUiNotificationView from Dagger Providers held since construction:
 * the image attributes provider, the login service and the control manager. injectMembers fetches
 * one value from each Provider and hands it to the matching static setter. Each static setter can
 * also be called on its own to set a single field.
 */
package fi.melrivia.areena.ui.view;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.ui.ControlManager;

import javax.inject.Provider;

public final class AppUiNotificationView_MembersInjector implements MembersInjector<AppUiNotificationView> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<ControlManager> controlManagerProvider;

  public AppUiNotificationView_MembersInjector(
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ControlManager> controlManagerProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.controlManagerProvider = controlManagerProvider;
  }

  public static MembersInjector<AppUiNotificationView> create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ControlManager> controlManagerProvider) {
    return new AppUiNotificationView_MembersInjector(picassoAttributesProvider, loginServiceProvider, controlManagerProvider);
  }

  @Override
  public void injectMembers(AppUiNotificationView instance) {
    // Fields are set in declaration order: image provider, then login service, then control
    // manager. If a Provider's get throws, the later fields stay unset, since nothing here catches
    // the exception.
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
  }

  public static void injectPicassoAttributesProvider(AppUiNotificationView instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectLoginService(AppUiNotificationView instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  /**
   * Writes the field directly with no null check, so passing null clears the view's control
   * manager.
   */
  public static void injectControlManager(AppUiNotificationView instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }
}
