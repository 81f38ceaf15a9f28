/*
 * Sets the AnalyticsHelper field of a NavigatorsView. A Provider stored at construction is read
 * once per injectMembers call, and the result is assigned through injectAnalyticsHelper.
 */
package fi.melrivia.areena.ui.view;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class NavigatorsView_MembersInjector implements MembersInjector<NavigatorsView> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public NavigatorsView_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<NavigatorsView> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NavigatorsView_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(NavigatorsView instance) {
    // A fresh get happens for each view injected, so each view receives whatever instance the
    // Provider's scope yields.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(NavigatorsView instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
