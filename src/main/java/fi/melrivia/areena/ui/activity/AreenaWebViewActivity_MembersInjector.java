/*
 * Injects an AreenaWebViewActivity with the analytics helper it inherits from AreenaBaseActivity,
 * a player activity class, a login service and a cast controller. Four providers are kept from
 * construction. injectMembers draws one value from each and passes it to a static setter, reusing
 * the base activity's setter for the inherited field.
 */
package fi.melrivia.areena.ui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Named;
import javax.inject.Provider;

public final class AreenaWebViewActivity_MembersInjector implements MembersInjector<AreenaWebViewActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Class<?>> playerActivityProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  public AreenaWebViewActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Class<?>> playerActivityProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AbstractCastController> castControllerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.playerActivityProvider = playerActivityProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.castControllerProvider = castControllerProvider;
  }

  public static MembersInjector<AreenaWebViewActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Class<?>> playerActivityProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AbstractCastController> castControllerProvider) {
    return new AreenaWebViewActivity_MembersInjector(
        analyticsHelperProvider,
        playerActivityProvider,
        loginServiceProvider,
        castControllerProvider);
  }

  @Override
  public void injectMembers(AreenaWebViewActivity instance) {
    // The base class field is set first, through the base injector's setter, so its assignment is
    // written in one place; the three fields of this class follow.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPlayerActivity(instance, playerActivityProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCastController(instance, castControllerProvider.get());
  }

  /**
   * The qualifier names which Class<?> binding feeds this field, since Class<?> alone is too
   * general a type to select one.
   */
  @Named("playerActivity")
  public static void injectPlayerActivity(AreenaWebViewActivity instance, Class<?> playerActivity) {
    instance.playerActivity = playerActivity;
  }

  /**
   * Like the other setters, stores the value without a null check.
   */
  public static void injectLoginService(
      AreenaWebViewActivity instance, AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectCastController(
      AreenaWebViewActivity instance, AbstractCastController castController) {
    instance.castController = castController;
  }
}
