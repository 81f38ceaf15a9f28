/*
 * Fills twelve dependency fields of an AreenaPlayerViewModel from twelve Providers supplied at
 * construction. Unlike the two activity injectors, it calls no other injector. Every field is
 * written by a setter of this class, including the bus, analytics helper, login service, control
 * manager and cast controller that the activities also receive. injectMembers fetches each
 * provider once and passes the value straight to its static setter. The setters are public, so
 * single fields can be set directly.
 */
package fi.melrivia.areena.ui.activity.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.event.player.command.PlayerCommandEvent;
import fi.melrivia.areena.feature.FeatureFlagManager;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.FavoriteToggleUtils;
import fi.melrivia.areena.util.NotificationToggleUtils;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class AreenaPlayerViewModel_MembersInjector
    implements MembersInjector<AreenaPlayerViewModel> {
  /**
   * The value is typed only as Context, and nothing here ensures it is the application context
   * rather than an activity.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<FavoriteToggleUtils> favoriteToggleUtilsProvider;

  private final Provider<NotificationToggleUtils> notificationToggleUtilsProvider;

  private final Provider<RxBus> busProvider;

  /**
   * Supplies a PublishSubject of player commands. A PublishSubject delivers only items emitted
   * after a subscriber joins. Whether this view model shares a command stream with other objects
   * depends on the provider handing out the same subject.
   */
  private final Provider<PublishSubject<PlayerCommandEvent>> playerCommandSubjectProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ControlManager> controlManagerProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Parameter order matches the field order and the order of steps in injectMembers, and create
   * forwards the arguments unchanged. The twelve provider types are all distinct, so passing two
   * in swapped positions does not compile.
   */
  public AreenaPlayerViewModel_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<FavoriteToggleUtils> favoriteToggleUtilsProvider,
      Provider<NotificationToggleUtils> notificationToggleUtilsProvider,
      Provider<RxBus> busProvider,
      Provider<PublishSubject<PlayerCommandEvent>> playerCommandSubjectProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // The constructor stores providers only. No get() happens here, so building the injector
    // creates none of the twelve dependencies.
    this.applicationContextProvider = applicationContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.favoriteToggleUtilsProvider = favoriteToggleUtilsProvider;
    this.notificationToggleUtilsProvider = notificationToggleUtilsProvider;
    this.busProvider = busProvider;
    this.playerCommandSubjectProvider = playerCommandSubjectProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.controlManagerProvider = controlManagerProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.castControllerProvider = castControllerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Forwards the twelve providers to the constructor and returns a new injector; nothing is
   * fetched yet.
   */
  public static MembersInjector<AreenaPlayerViewModel> create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<FavoriteToggleUtils> favoriteToggleUtilsProvider,
      Provider<NotificationToggleUtils> notificationToggleUtilsProvider,
      Provider<RxBus> busProvider,
      Provider<PublishSubject<PlayerCommandEvent>> playerCommandSubjectProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AreenaPlayerViewModel_MembersInjector(applicationContextProvider, resourcesProvider, favoriteToggleUtilsProvider, notificationToggleUtilsProvider, busProvider, playerCommandSubjectProvider, analyticsHelperProvider, controlManagerProvider, loginServiceProvider, currentUserProvider, castControllerProvider, featureFlagManagerProvider);
  }

  /**
   * Makes twelve independent field writes. No step reads a field set earlier, so reordering them
   * changes nothing. A provider returning null leaves that field null without any check. A null
   * instance throws NullPointerException at the first write.
   */
  @Override
  public void injectMembers(AreenaPlayerViewModel instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectFavoriteToggleUtils(instance, favoriteToggleUtilsProvider.get());
    injectNotificationToggleUtils(instance, notificationToggleUtilsProvider.get());
    injectBus(instance, busProvider.get());
    // The subject is fetched once per injectMembers call. Calling injectMembers again replaces the
    // held subject with whatever the provider returns at that time.
    injectPlayerCommandSubject(instance, playerCommandSubjectProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectCastController(instance, castControllerProvider.get());
    // This is the last step. If any earlier get() throws, this field and any others not yet
    // reached stay unset, since nothing catches the exception.
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Every setter below follows the same pattern: one unchecked assignment, public and static, so
   * the field can be written without the injector.
   */
  public static void injectApplicationContext(AreenaPlayerViewModel instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectResources(AreenaPlayerViewModel instance, Resources resources) {
    // Resources come from their own provider, not from applicationContext, so nothing here ties
    // the two to the same configuration.
    instance.resources = resources;
  }

  public static void injectFavoriteToggleUtils(AreenaPlayerViewModel instance,
      FavoriteToggleUtils favoriteToggleUtils) {
    instance.favoriteToggleUtils = favoriteToggleUtils;
  }

  public static void injectNotificationToggleUtils(AreenaPlayerViewModel instance,
      NotificationToggleUtils notificationToggleUtils) {
    instance.notificationToggleUtils = notificationToggleUtils;
  }

  /**
   * Shares its name with the activity injector's injectBus, but it lives in another class and
   * takes an AreenaPlayerViewModel, so the two never clash.
   */
  public static void injectBus(AreenaPlayerViewModel instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPlayerCommandSubject(AreenaPlayerViewModel instance,
      PublishSubject<PlayerCommandEvent> playerCommandSubject) {
    // Stores the reference as given, so the view model and any other holder of that same subject
    // see the same emissions.
    instance.playerCommandSubject = playerCommandSubject;
  }

  public static void injectAnalyticsHelper(AreenaPlayerViewModel instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectControlManager(AreenaPlayerViewModel instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }

  public static void injectLoginService(AreenaPlayerViewModel instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectCurrentUser(AreenaPlayerViewModel instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectCastController(AreenaPlayerViewModel instance,
      AbstractCastController castController) {
    // This field is separate from the activity's cast controller field. Both see one controller
    // only if their providers return the same instance.
    instance.castController = castController;
  }

  public static void injectFeatureFlagManager(AreenaPlayerViewModel instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
