/*
 * Gives a ContextualService its SharedPreferences and its Otto event Bus. injectMembers fetches
 * one value from each stored Provider and passes it to the static setter for that field, first the
 * preferences and then the bus.
 */
package fi.melrivia.areena.service;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextualService_MembersInjector implements MembersInjector<ContextualService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Bus> busProvider;

  public ContextualService_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Bus> busProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ContextualService> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Bus> busProvider) {
    return new ContextualService_MembersInjector(sharedPreferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(ContextualService instance) {
    // Preferences are set before the bus. A failing bus provider therefore still leaves the
    // preferences field set.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectSharedPreferences(ContextualService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the Bus reference only. Nothing is registered on the bus here.
   */
  public static void injectBus(ContextualService instance, Bus bus) {
    instance.bus = bus;
  }
}
