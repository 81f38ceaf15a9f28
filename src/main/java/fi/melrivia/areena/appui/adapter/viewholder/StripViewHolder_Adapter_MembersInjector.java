/*
 * A Dagger members injector for StripViewHolder.Adapter. It keeps a provider for the otto Bus and
 * one for AnalyticsHelper. injectMembers writes both values into the adapter's inherited fields
 * through the static setters of AbsAppUiListAdapter_MembersInjector.
 */
package fi.melrivia.areena.appui.adapter.viewholder;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class StripViewHolder_Adapter_MembersInjector implements MembersInjector<StripViewHolder.Adapter> {
  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public StripViewHolder_Adapter_MembersInjector(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<StripViewHolder.Adapter> create(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new StripViewHolder_Adapter_MembersInjector(busProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(StripViewHolder.Adapter instance) {
    // Each injectMembers call asks each provider with get(). Whether two adapters share one
    // instance depends on the provider's binding.
    AbsAppUiListAdapter_MembersInjector.injectBus(instance, busProvider.get());
    AbsAppUiListAdapter_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }
}
