/*
 * Fills in the bus, analytics helper and resources fields of an AbsAppUiListAdapter after the
 * adapter has been constructed, using Dagger's MembersInjector. The three providers are stored
 * once. Each injectMembers call asks every provider for a value and passes it to a static method
 * that writes the matching field directly.
 */
package fi.melrivia.areena.appui.adapter;

import android.content.res.Resources;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AbsAppUiListAdapter_MembersInjector implements MembersInjector<AbsAppUiListAdapter> {
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Resources> resourcesProvider;

  public AbsAppUiListAdapter_MembersInjector(Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Resources> resourcesProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AbsAppUiListAdapter> create(
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Resources> resourcesProvider) {
    return new AbsAppUiListAdapter_MembersInjector(
        busProvider, analyticsHelperProvider, resourcesProvider);
  }

  /**
   * Fields are set in the order bus, analytics helper, resources. If a provider's get throws, the
   * fields after it keep whatever they held before. No value is checked for null, so a null from a
   * provider is stored as is.
   */
  @Override
  public void injectMembers(AbsAppUiListAdapter instance) {
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * This method is static, so a caller can set this one field without building the injector. The
   * field has to be visible from this package for the assignment to compile.
   */
  public static void injectBus(AbsAppUiListAdapter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(AbsAppUiListAdapter instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectResources(AbsAppUiListAdapter instance, Resources resources) {
    instance.resources = resources;
  }
}
