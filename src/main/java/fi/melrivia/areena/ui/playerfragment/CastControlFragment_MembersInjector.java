/*
 * Fills the dependency fields of a CastControlFragment under Dagger's MembersInjector contract.
 * The injector is built once with eight providers and keeps no other state. Each injectMembers
 * call then resolves the providers in order. The first five values (analytics helper, bus, login
 * service, current user, user update states) go through AppUiFragment_MembersInjector's static
 * injectors. The cast controller, image attribute provider and media API service are written by
 * this class's own static setters.
 */
package fi.melrivia.areena.ui.playerfragment;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class CastControlFragment_MembersInjector implements MembersInjector<CastControlFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  /**
   * Values obtained from these last three providers go into fields declared on CastControlFragment
   * itself, not through the shared AppUiFragment injectors.
   */
  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<MediaApiService> mediaApiServiceProvider;

  /**
   * Calls no provider, so no cast controller or API service exists until injectMembers runs.
   */
  public CastControlFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<MediaApiService> mediaApiServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.castControllerProvider = castControllerProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.mediaApiServiceProvider = mediaApiServiceProvider;
  }

  /**
   * Same result as the constructor, returned through the interface type.
   */
  public static MembersInjector<CastControlFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<MediaApiService> mediaApiServiceProvider) {

    return new CastControlFragment_MembersInjector(analyticsHelperProvider, busProvider,
        loginServiceProvider, currentUserProvider, userUpdateStatesProvider, castControllerProvider,
        picassoAttributesProvider, mediaApiServiceProvider);
  }

  /**
   * Steps run strictly in order, and one that throws stops all later ones. For example, a failing
   * cast controller provider at step six leaves the image attribute provider and media API service
   * unset, although the five shared fields are already filled.
   */
  @Override
  public void injectMembers(CastControlFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // Writes fields of the fragment directly from this class, so those fields must stay visible
    // within the package.
    injectCastController(instance, castControllerProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectMediaApiService(instance, mediaApiServiceProvider.get());
  }

  /**
   * No null checks: a null instance throws NullPointerException, and a null controller is stored
   * as is.
   */
  public static void injectCastController(CastControlFragment instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  /**
   * The injector's field of the same name is the Provider wrapper. The parameter here is the
   * object that wrapper's get() returned, and it is assigned to the fragment's own field.
   */
  public static void injectPicassoAttributesProvider(CastControlFragment instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  /**
   * Last step of injectMembers, so it runs only after all seven earlier get() calls succeed.
   */
  public static void injectMediaApiService(CastControlFragment instance,
      MediaApiService mediaApiService) {
    instance.mediaApiService = mediaApiService;
  }
}
