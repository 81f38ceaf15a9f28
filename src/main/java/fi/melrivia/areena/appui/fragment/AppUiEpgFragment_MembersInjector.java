/*
 * A Dagger members injector for AppUiEpgFragment. injectMembers first fills the fields inherited
 * from AppUiFragment through that class's static setters: analytics helper, RxBus, login service,
 * current user and user update states. It then fills the fragment's own API service, otto Bus,
 * contextual service and analytics helper through the static setters below. Each provider is
 * queried with get() once per field, so the analytics provider is queried twice per call.
 */
package fi.melrivia.areena.appui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * AppUiEpgFragment declares its own bus and analyticsHelper fields, which hide the AppUiFragment
 * fields with the same names. Both sets of fields are assigned; the hidden bus is an RxBus and the
 * fragment's own bus an otto Bus, so each has its own provider.
 */
public final class AppUiEpgFragment_MembersInjector implements MembersInjector<AppUiEpgFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  /**
   * Only stores the eight providers, so nothing is obtained until injectMembers runs.
   */
  public AppUiEpgFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Bus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.rxBusProvider = rxBusProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. The two bus providers have
   * different generic types, so swapping them fails to compile.
   */
  public static MembersInjector<AppUiEpgFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    return new AppUiEpgFragment_MembersInjector(
        analyticsHelperProvider,
        rxBusProvider,
        busProvider,
        loginServiceProvider,
        areenaApiServiceProvider,
        contextualServiceProvider,
        currentUserProvider,
        userUpdateStatesProvider);
  }

  @Override
  public void injectMembers(AppUiEpgFragment instance) {
    // Inherited fields are set before the subclass's own fields. Each group goes through the
    // setters of the class that declares the field.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // Passes the RxBus to the hidden field in AppUiFragment. The Bus field of the subclass is
    // filled separately by injectBus below.
    AppUiFragment_MembersInjector.injectBus(instance, rxBusProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // From here on, the static setters of this class write the fields declared in AppUiEpgFragment
    // itself.
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    // The analytics provider is queried a second time, for the subclass field. Whether both calls
    // return one instance depends on the provider.
    injectBus(instance, busProvider.get());
    injectContextualService(instance, contextualServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * The static setters write the protected fields directly, which works because they are in the
   * same package as the fragment.
   */
  public static void injectAreenaApiService(
      AppUiEpgFragment instance, AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  /**
   * The parameter type is the otto Bus, so this sets only the fragment's own bus field and leaves
   * the hidden RxBus field as it was.
   */
  public static void injectBus(AppUiEpgFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectContextualService(
      AppUiEpgFragment instance, ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  /**
   * This sets the analytics field declared in AppUiEpgFragment. The hidden field in AppUiFragment
   * gets its value from the first line of injectMembers.
   */
  public static void injectAnalyticsHelper(
      AppUiEpgFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
