/*
 * Fills the dependency fields of an AbstractPlayerActivity from six javax.inject Providers. The
 * constructor or create stores the providers. Later, injectMembers calls get() on each one and
 * passes the result to a static setter that assigns a single field. The analytics helper is set
 * through AreenaBaseActivity_MembersInjector rather than through a setter of this class.
 * AreenaPlayerActivity_MembersInjector also calls the public static setters here to fill the same
 * five fields on its own activity.
 */
package fi.melrivia.areena.ui.activity.player;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.ui.activity.AreenaBaseActivity_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AbstractPlayerActivity_MembersInjector
    implements MembersInjector<AbstractPlayerActivity> {
  /**
   * The injector holds providers rather than values, so nothing is fetched until injectMembers
   * runs, and each call fetches again.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  public AbstractPlayerActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.castControllerProvider = castControllerProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  /**
   * Only forwards its six arguments to the constructor in the same order and keeps no cache, so
   * each call returns a new injector.
   */
  public static MembersInjector<AbstractPlayerActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider) {
    return new AbstractPlayerActivity_MembersInjector(analyticsHelperProvider, castControllerProvider, episodeInfoProvider, busProvider, loginServiceProvider, shareServiceProvider);
  }

  @Override
  public void injectMembers(AbstractPlayerActivity instance) {
    // The base activity's injector writes the analytics helper, so this class has no setter of its
    // own for that field.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectBus(instance, busProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectShareService(instance, shareServiceProvider.get());
  }

  /**
   * A plain field assignment with no null check; the target field must be reachable from this
   * package for the write to compile.
   */
  public static void injectCastController(AbstractPlayerActivity instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  public static void injectEpisodeInfoProvider(AbstractPlayerActivity instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectBus(AbstractPlayerActivity instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectLoginService(AbstractPlayerActivity instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectShareService(AbstractPlayerActivity instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }
}
