/*
 * Declares the application-wide component as an abstract class. It offers bindings three ways:
 * public Provider fields, abstract provide methods and the entry-point interfaces it implements.
 * It is also the root from which retained-activity and service components are built. The Provider
 * fields have no initializer, so each is null until assigned, and a get() before that throws a
 * NullPointerException. Both child builders are handed this same instance, so every child
 * component reads the same providers.
 */
package app.di;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.network.config.ApiUrlResolver;
import fi.melrivia.areena.analytics.AnalyticsTracker;
import fi.melrivia.areena.feature.ShareIntentFactory;
import fi.melrivia.areena.util.ConfigStore;
import fi.melrivia.areena.util.ContentRestrictionManager;
import fi.melrivia.areena.util.RecCookieManager;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import fi.melrivia.areena.search.MobileSearchContentProvider;
import dagger.hilt.internal.GeneratedComponent;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.LoginApiService;
import fi.melrivia.areena.config.ConfigurationLoader;
import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.appui.PersistentStateAppUiSelector;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.config.LanguageManager;
import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.dagger.AreenaInjector;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.CookieConsentManager;
import fi.melrivia.areena.feature.FeatureFlagManager;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.pinpoint.PinpointWrapper;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.SlugProvider;
import fi.melrivia.areena.provider.SongProvider;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ConfigurationManager;
import fi.melrivia.areena.util.CookieUtils;

import javax.inject.Provider;

/**
 * The application's one DI graph as the activity, fragment and view model components see it: the
 * bindings they read. dagger/DaggerAreenaInjector builds the graph and fills these providers.
 */
public abstract class AreenaComponent implements AreenaInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, MobileSearchContentProvider.EntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        // The receivers' Hilt bases cast the application component to these (their inject methods are the graph's).
        fi.melrivia.areena.receiver.BootReceiverEntryPoint, fi.melrivia.areena.receiver.DismissReminderReceiverEntryPoint,
        fi.melrivia.areena.receiver.ShareReceiverEntryPoint, fi.melrivia.areena.receiver.AreenaWidgetReceiverEntryPoint,
        fi.melrivia.areena.reminder.ReminderReceiverEntryPoint, fi.melrivia.areena.receiver.ActionReceiverEntryPoint {

    /** Hilt's fragment bases read this multibinding; nothing contributes to it, so the getContext() fix stays on. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet returns an immutable set, so callers can read it but any attempt to
        // add to it throws.
        return java.util.Collections.emptySet();
    }

    /**
     * There are two separate Context providers. provideAlarmManager reads contextProvider only, so
     * that one must be assigned before it is called.
     */
    public Provider<Context> contextProvider;
    public Provider<Context> applicationContextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<AbstractLoginService> loginServiceProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    /**
     * A field name and its type can differ, as here where the field holds an ApiUrlResolver. A
     * caller gets what the type says, whatever the name suggests.
     */
    public Provider<ApiUrlResolver> apiClientConfigProvider;
    public Provider<AppUiService> apiClientProvider;
    public Provider<IAppInfo> appInfoProvider;
    public Provider<PersistentStateAppUiSelector> appUiNavigatorProvider;
    public Provider<AppUiRepository> appUiRepositoryProvider;
    public Provider<SlugProvider> broadcastProviderProvider;
    public Provider<RxBus> busProvider;
    public Provider<AbstractCastController> castManagerProvider;
    public Provider<ConfigurationManager> configurationManagerProvider;
    public Provider<CookieConsentManager> cookieConsentManagerProvider;
    public Provider<CookieUtils> cookieUtilsProvider;
    public Provider<CurrentUser> currentUserProvider;
    public Provider<FeatureFlagManager> featureFlagStoreProvider;
    public Provider<ShareService> featureRemoteProvider;
    public Provider<EpisodeInfoProvider> historyProvider;
    public Provider<HistoryService> historyServiceProvider;
    public Provider<LanguageManager> languageProvider;
    public Provider<LoginApiService> loginApiServiceProvider;
    public Provider<MediaApiService> mediaApiServiceProvider;
    public Provider<PinpointWrapper> pinpointProvider;
    public Provider<PlaybackManager> playerProvider;
    public Provider<SongProvider> seriesProviderProvider;
    public Provider<ContextualService> settingsServiceProvider;
    public Provider<UserUpdateStates> userSessionProvider;
    /**
     * The version code is boxed as Integer because a Provider only carries reference types.
     * Unboxing to int throws if get() returns null.
     */
    public Provider<Integer> versionCodeProvider;
    public Provider<String> versionNameProvider;
    // Bindings of the classes some activities and fragments declare beside the ones above.
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<ConfigStore> configStoreProvider;
    public Provider<RecCookieManager> recCookieManagerProvider;
    public Provider<ShareIntentFactory> shareIntentFactoryProvider;

    /**
     * This is static and takes the component as an argument. Each call asks contextProvider for a
     * Context and then for the system service. The cast of a null result gives null rather than
     * throwing.
     */
    public static AlarmManager provideAlarmManager(AreenaComponent component) {
        return (AlarmManager) component.contextProvider.get().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Unlike the Provider fields, these are abstract methods, so the implementing class decides
     * whether each call makes a new object or returns a shared one.
     */
    public abstract NotificationManager provideNotificationManager();

    public abstract ReminderController provideReminderScheduler();

    public abstract AreenaUserQueueController providePlaybackController();

    public abstract ContentRestrictionManager provideContentRestrictionManager();

    public abstract ConfigurationLoader provideConfigurationLoader();

    /**
     * Each activity gets its own retained component over this graph.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder holding this component. The retained components it builds
        // reach the application graph through that reference.
        return new ActivityRetainedComponent.Builder(this);
    }

    /**
     * Each service gets a service component over this graph.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Service components, like retained ones, get this instance, so services see the same
        // providers as activities.
        return new ServiceComponentImpl.Builder(this);
    }
}
