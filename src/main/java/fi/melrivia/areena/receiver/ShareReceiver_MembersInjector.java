/*
 * Injects an AnalyticsHelper into a ShareReceiver by direct field assignment. Create and the
 * constructor only store the provider, and each injectMembers call takes one value from it.
 */
package fi.melrivia.areena.receiver;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class ShareReceiver_MembersInjector implements MembersInjector<ShareReceiver> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ShareReceiver_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ShareReceiver> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ShareReceiver_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ShareReceiver instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(ShareReceiver instance,
      AnalyticsHelper analyticsHelper) {
    // The field is written without any check, so a null returned by the provider is stored as
    // null.
    instance.analyticsHelper = analyticsHelper;
  }
}
