/*
 * Injects a ContextualService and a ConfigurationManager into an AppUiEpgViewModel after the view
 * model is built, using Dagger's MembersInjector. Each injectMembers call takes one value from
 * each stored provider. It passes that value to a static method that assigns the view model's
 * field.
 */
package fi.melrivia.areena.appui.epg;

import dagger.MembersInjector;

import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

public final class AppUiEpgViewModel_MembersInjector implements MembersInjector<AppUiEpgViewModel> {
  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AppUiEpgViewModel_MembersInjector(
      Provider<ContextualService> contextualServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.contextualServiceProvider = contextualServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<AppUiEpgViewModel> create(
      Provider<ContextualService> contextualServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AppUiEpgViewModel_MembersInjector(
        contextualServiceProvider, configurationManagerProvider);
  }

  /**
   * The contextual service is set before the configuration manager. If the contextual service's
   * provider throws, the configuration manager is not set. Calling this again on the same view
   * model replaces both fields with new provider values.
   */
  @Override
  public void injectMembers(AppUiEpgViewModel instance) {
    injectContextualService(instance, contextualServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectContextualService(AppUiEpgViewModel instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  public static void injectConfigurationManager(AppUiEpgViewModel instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
