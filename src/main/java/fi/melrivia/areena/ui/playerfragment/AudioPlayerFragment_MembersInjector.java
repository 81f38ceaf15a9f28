package fi.melrivia.areena.ui.playerfragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Sets only the three fields reached through AppUiFragment's injector. Nothing else on
 * AudioPlayerFragment is set here.
 */
public final class AudioPlayerFragment_MembersInjector implements MembersInjector<AudioPlayerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public AudioPlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<AudioPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new AudioPlayerFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  /**
   * Providers are read at injection time, so each injected fragment gets what they yield at that
   * moment.
   */
  @Override
  public void injectMembers(AudioPlayerFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(
        instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(
        instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(
        instance, loginServiceProvider.get());
  }
}
