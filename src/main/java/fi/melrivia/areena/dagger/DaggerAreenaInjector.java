/*
 * Assembles the app's object graph with Dagger. A Builder takes a required SharedModule and an
 * optional AreenaModule, and build() returns a component whose constructor wires every binding
 * once, in initialize. Bindings wrapped in DoubleCheck are built on first use and then shared by
 * every consumer of this component; the other bindings, and the private helper methods, produce a
 * new result on each request. The many inject overrides fill members on activities, fragments,
 * views, services and receivers that pass themselves in, mostly by handing off to a private
 * injector that sets base-class members before the subclass's own. No inject or provide method may
 * run before the constructor has finished initialize, because all of them read the provider fields
 * it assigns.
 */
package fi.melrivia.areena.dagger;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;

import app.di.AreenaComponent;
import app.network.config.ApiClientConfigSpec;
import app.appui.AppUiClient;
import app.network.config.ApiUrlResolver;
import fi.melrivia.areena.util.RequestHeaderConfig;
import app.ui.cardlist.CardListAdapter;
import app.ui.cardlist.InnerListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fi.melrivia.analytics.IdProvider;
import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.AreenaApplication_MembersInjector;
import fi.melrivia.areena.AreenaDatabase;
import fi.melrivia.areena.apiservices.config.ApiUrlConfig;
import fi.melrivia.areena.apiservices.interceptor.LogInterceptor;
import fi.melrivia.areena.apiservices.interceptor.LogInterceptor_Factory;
import fi.melrivia.areena.apiservices.interceptor.UserAgentInterceptor;
import fi.melrivia.areena.apiservices.interceptor.UserAgentInterceptor_MembersInjector;
import fi.melrivia.areena.apiservices.service.ApiConfigsService;
import fi.melrivia.areena.apiservices.service.ApiConfigsService_Factory;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService_Factory;
import fi.melrivia.areena.apiservices.service.ConsentSDKApi;
import fi.melrivia.areena.apiservices.service.ConsentSDKApi_Factory;
import fi.melrivia.areena.apiservices.service.ImpressionAnalyticsService;
import fi.melrivia.areena.apiservices.service.ImpressionAnalyticsService_Factory;
import fi.melrivia.areena.apiservices.service.LocationsApiService;
import fi.melrivia.areena.apiservices.service.LocationsApiService_Factory;
import fi.melrivia.areena.apiservices.service.LoginApiService;
import fi.melrivia.areena.apiservices.service.LoginApiService_Factory;
import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.apiservices.service.MediaApiService_Factory;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.appui.AppUiRepository_Factory;
import fi.melrivia.areena.appui.ContentLoader;
import fi.melrivia.areena.appui.ContentLoader_MembersInjector;
import fi.melrivia.areena.appui.PersistentStateAppUiSelector;
import fi.melrivia.areena.appui.PersistentStateAppUiSelector_Factory;
import fi.melrivia.areena.appui.activity.AppUiActivity;
import fi.melrivia.areena.appui.activity.AppUiActivity_MembersInjector;
import fi.melrivia.areena.appui.activity.AppUiViewModel;
import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter_MembersInjector;
import fi.melrivia.areena.appui.adapter.AppUiListAdapter;
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder;
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder_MembersInjector;
import fi.melrivia.areena.appui.adapter.viewholder.PlayListCardViewHolder;
import fi.melrivia.areena.appui.adapter.viewholder.PlayListCardViewHolder_MembersInjector;
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder;
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder_MembersInjector;
import fi.melrivia.areena.appui.epg.AppUiEpgFragment;
import fi.melrivia.areena.appui.epg.AppUiEpgViewModel;
import fi.melrivia.areena.appui.epg.AppUiEpgViewModel_MembersInjector;
import fi.melrivia.areena.appui.epg.ImageAppUiViewFragmentAdapter;
import fi.melrivia.areena.appui.epg.ImageAppUiViewFragmentAdapter_MembersInjector;
import fi.melrivia.areena.appui.fragment.AppUiActivityFragment;
import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory;
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment;
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment_MembersInjector;
import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment;
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment_MembersInjector;
import fi.melrivia.areena.appui.fragment.AppUiViewFragment;
import fi.melrivia.areena.appui.fragment.AppUiViewWebViewFragment;
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment;
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment_MembersInjector;
import fi.melrivia.areena.appui.fragment.LoadingSpinnerFragment;
import fi.melrivia.areena.appui.fragment.ProfileFragment;
import fi.melrivia.areena.appui.fragment.ProfileViewModel;
import fi.melrivia.areena.appui.fragment.adapter.AppUiViewFragmentAdapter_MembersInjector;
import fi.melrivia.areena.appui.fragment.adapter.BadgeAppUiViewFragmentAdapter;
import fi.melrivia.areena.appui.fragment.adapter.BadgeAppUiViewFragmentAdapter_MembersInjector;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerBackgroundLoader;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment_MembersInjector;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel_MembersInjector;
import fi.melrivia.areena.appui.fragment.miniplayer.PlayQueueFragment;
import fi.melrivia.areena.appui.fragment.miniplayer.PlayQueueFragment_MembersInjector;
import fi.melrivia.areena.appui.model.AppUiAudienceFilter;
import fi.melrivia.areena.appui.model.AppUiAudienceFilter_MembersInjector;
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor;
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor_Factory;
import fi.melrivia.areena.areenacore.service.AreenaLoginService;
import fi.melrivia.areena.areenacore.service.AreenaLoginService_MembersInjector;
import fi.melrivia.areena.areenacore.service.FavoritesService;
import fi.melrivia.areena.areenacore.service.FavoritesService_Factory;
import fi.melrivia.areena.areenacore.service.NotificationSubscriptionService;
import fi.melrivia.areena.areenacore.service.NotificationSubscriptionService_Factory;
import fi.melrivia.areena.auto.AreenaMediaBrowserService;
import fi.melrivia.areena.auto.AreenaMediaBrowserService_MembersInjector;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.cast.CastController_MembersInjector;
import fi.melrivia.areena.cast.CastQueueManager;
import fi.melrivia.areena.cast.CastQueueManager_MembersInjector;
import fi.melrivia.areena.cast.CastSubControlFragment;
import fi.melrivia.areena.cast.CastSubControlFragment_MembersInjector;
import fi.melrivia.areena.config.ConfigurationLoader;
import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.controller.ReviewController;
import fi.melrivia.areena.controller.UserQueueRepository;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.event.player.command.PlayerCommandEvent;
import fi.melrivia.areena.feature.ConsentUIRepository;
import fi.melrivia.areena.feature.ConsentUIRepository_Factory;
import fi.melrivia.areena.feature.CookieConsentManager;
import fi.melrivia.areena.feature.CookieConsentManager_Factory;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.notification.AreenaFcmListenerService;
import fi.melrivia.areena.notification.AreenaFcmListenerService_MembersInjector;
import fi.melrivia.areena.notification.NotificationJobService;
import fi.melrivia.areena.notification.NotificationJobService_MembersInjector;
import fi.melrivia.areena.notification.NotificationLegacyService;
import fi.melrivia.areena.notification.NotificationLegacyService_MembersInjector;
import fi.melrivia.areena.notification.NotificationServiceHelper;
import fi.melrivia.areena.pinpoint.PinpointWrapper;
import fi.melrivia.areena.player.AreenaPlayerService;
import fi.melrivia.areena.player.AreenaPlayerService_MembersInjector;
import fi.melrivia.areena.player.AudioPlayerQueueManager;
import fi.melrivia.areena.player.AudioPlayerQueueManager_MembersInjector;
import fi.melrivia.areena.player.MediaTrackManager;
import fi.melrivia.areena.player.MediaTrackManager_Factory;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.player.PlaybackManager_Factory;
import fi.melrivia.areena.player.TrailerPlayerView;
import fi.melrivia.areena.player.TrailerPlayerView_MembersInjector;
import fi.melrivia.areena.player.playlist.AppUiViewPlaylistManager;
import fi.melrivia.areena.player.playlist.AppUiViewPlaylistManager_MembersInjector;
import fi.melrivia.areena.player.playlist.CastPlaylistManager;
import fi.melrivia.areena.player.playlist.PlayerPlaylistView;
import fi.melrivia.areena.player.playlist.PlayerPlaylistView_MembersInjector;
import fi.melrivia.areena.player.playlist.PlaylistManager;
import fi.melrivia.areena.player.playlist.PlaylistManager_MembersInjector;
import fi.melrivia.areena.playerparams.PlayerParamsController;
import fi.melrivia.areena.playerparams.PlayerParamsController_Factory;
import fi.melrivia.areena.pointer.PlayerPointerHandler;
import fi.melrivia.areena.pointer.PlayerPointerHandler_MembersInjector;
import fi.melrivia.areena.pointer.ViewPointerHandler;
import fi.melrivia.areena.pointer.ViewPointerHandler_MembersInjector;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider_Factory;
import fi.melrivia.areena.provider.RestrictionFormatter;
import fi.melrivia.areena.provider.SlugProvider;
import fi.melrivia.areena.provider.SlugProvider_Factory;
import fi.melrivia.areena.provider.SongProvider;
import fi.melrivia.areena.provider.SongProvider_Factory;
import fi.melrivia.areena.receiver.AreenaWidgetReceiver;
import fi.melrivia.areena.receiver.AreenaWidgetReceiver_MembersInjector;
import fi.melrivia.areena.receiver.BootReceiver;
import fi.melrivia.areena.receiver.BootReceiver_MembersInjector;
import fi.melrivia.areena.receiver.DismissReminderNotificationBroadcast;
import fi.melrivia.areena.receiver.DismissReminderNotificationBroadcast_MembersInjector;
import fi.melrivia.areena.receiver.NetworkBroadcastReceiver;
import fi.melrivia.areena.receiver.NetworkBroadcastReceiver_MembersInjector;
import fi.melrivia.areena.receiver.ShareReceiver;
import fi.melrivia.areena.receiver.ShareReceiver_MembersInjector;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.reminder.ReminderReceiver;
import fi.melrivia.areena.reminder.ReminderReceiver_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.AbstractPlayerService_MembersInjector;
import fi.melrivia.areena.service.AreenaWidgetJobIntentService;
import fi.melrivia.areena.service.AreenaWidgetJobIntentService_MembersInjector;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.service.ContextualService_Factory;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.service.ShareService_Factory;
import fi.melrivia.areena.settings.SettingsActivity;
import fi.melrivia.areena.settings.SettingsFragment;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.ui.ControlManager_Factory;
import fi.melrivia.areena.ui.ControlManager_MembersInjector;
import fi.melrivia.areena.ui.LaunchActivity;
import fi.melrivia.areena.ui.LaunchActivity_MembersInjector;
import fi.melrivia.areena.ui.RecyclerInitializer;
import fi.melrivia.areena.ui.RecyclerInitializer_MembersInjector;
import fi.melrivia.areena.ui.activity.AreenaBaseActivity;
import fi.melrivia.areena.ui.activity.AreenaBaseActivity_MembersInjector;
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity;
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity_MembersInjector;
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity;
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity_MembersInjector;
import fi.melrivia.areena.ui.activity.TutorialActivity;
import fi.melrivia.areena.ui.activity.TutorialActivity_MembersInjector;
import fi.melrivia.areena.ui.activity.player.AbstractPlayerActivity_MembersInjector;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity_MembersInjector;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel_MembersInjector;
import fi.melrivia.areena.ui.carousel.CarouselImageFragment;
import fi.melrivia.areena.ui.carousel.CarouselImageFragment_MembersInjector;
import fi.melrivia.areena.ui.fragment.CustomChatInputFragment;
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment;
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment_MembersInjector;
import fi.melrivia.areena.ui.fragment.EpisodeListFragment;
import fi.melrivia.areena.ui.fragment.EpisodeListFragment_MembersInjector;
import fi.melrivia.areena.ui.fragment.RecentFindingsFragment;
import fi.melrivia.areena.ui.fragment.SearchFragment;
import fi.melrivia.areena.ui.fragment.SearchResultsFragment;
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildAppUiViewDialogModal;
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildAppUiViewDialogModal_MembersInjector;
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildViewModelCardsDialogModal;
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildViewModelCardsDialogModal_MembersInjector;
import fi.melrivia.areena.ui.playerfragment.AreenaVideoPlayerFragment;
import fi.melrivia.areena.ui.playerfragment.AreenaVideoPlayerFragment_MembersInjector;
import fi.melrivia.areena.ui.playerfragment.CastControlFragment;
import fi.melrivia.areena.ui.playerfragment.CastControlFragment_MembersInjector;
import fi.melrivia.areena.ui.search.SearchViewModel;
import fi.melrivia.areena.ui.search.SearchViewModel_MembersInjector;
import fi.melrivia.areena.ui.songlist.SongListFragment;
import fi.melrivia.areena.ui.songlist.SongListFragment_MembersInjector;
import fi.melrivia.areena.ui.splash.SplashViewModel;
import fi.melrivia.areena.ui.splash.SplashViewModel_MembersInjector;
import fi.melrivia.areena.ui.view.AppUiAppBarView;
import fi.melrivia.areena.ui.view.AppUiAppBarView_MembersInjector;
import fi.melrivia.areena.ui.view.AppUiNotificationView;
import fi.melrivia.areena.ui.view.AppUiNotificationView_MembersInjector;
import fi.melrivia.areena.ui.view.CustomMediaController;
import fi.melrivia.areena.ui.view.CustomMediaController_MembersInjector;
import fi.melrivia.areena.ui.view.NavigatorsView;
import fi.melrivia.areena.ui.view.NavigatorsView_MembersInjector;
import fi.melrivia.areena.ui.view.ScaleDetector;
import fi.melrivia.areena.ui.view.ScaleDetector_MembersInjector;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.CurrentUser_Factory;
import fi.melrivia.areena.user.UserManager;
import fi.melrivia.areena.user.UserManager_Factory;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.user.UserUpdateStates_Factory;
import fi.melrivia.areena.userqueue.UserQueueController;
import fi.melrivia.areena.util.AdobeHeartbeatWrapper;
import fi.melrivia.areena.util.AdobeHeartbeatWrapper_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.AudioBackgroundGenerator;
import fi.melrivia.areena.util.AudioBackgroundGenerator_MembersInjector;
import fi.melrivia.areena.util.ConfigurationManager;
import fi.melrivia.areena.util.ConfigurationManager_Factory;
import fi.melrivia.areena.util.ContentRestrictionManager;
import fi.melrivia.areena.util.CookieUtils;
import fi.melrivia.areena.analytics.AnalyticsField;
import fi.melrivia.areena.analytics.AnalyticsTracker;
import fi.melrivia.areena.appui.AppUiListLoader;
import fi.melrivia.areena.appui.fragment.adapter.BadgedAppUiPagerAdapter;
import fi.melrivia.areena.config.BaseAppConfig;
import fi.melrivia.areena.config.LanguageManager;
import fi.melrivia.areena.feature.FeatureFlagManager;
import fi.melrivia.areena.feature.ShareIntentFactory;
import fi.melrivia.areena.util.AndroidAutoConnectionChecker;
import fi.melrivia.areena.util.AppUtils;
import fi.melrivia.areena.util.ConfigStore;
import fi.melrivia.areena.util.ConfigurationHolder;
import fi.melrivia.areena.util.ConfigurationHolder_MembersInjector;
import fi.melrivia.areena.util.HttpClientProvider;
import fi.melrivia.areena.util.RecCookieManager;
import fi.melrivia.areena.util.SearchApi;
import fi.melrivia.areena.preferences.PreferencesProvider;
import fi.melrivia.areena.preferences.PreferencesProvider_Factory;
import fi.melrivia.areena.user.UserRepository;
import fi.melrivia.areena.user.UserRepository_Factory;
import fi.melrivia.areena.util.CookieUtilsInfoHolder_MembersInjector;
import fi.melrivia.areena.util.FavoriteToggleUtils;
import fi.melrivia.areena.util.ImpressionAnalyticsHandler;
import fi.melrivia.areena.util.ImpressionAnalyticsHandler_Factory;
import fi.melrivia.areena.util.NotificationChannelManager;
import fi.melrivia.areena.util.NotificationChannelManager_Factory;
import fi.melrivia.areena.util.NotificationChannelManager_MembersInjector;
import fi.melrivia.areena.util.NotificationToggleUtils;
import fi.melrivia.areena.util.OkHttp3ClientFactory;
import fi.melrivia.areena.util.OkHttp3ClientFactoryHolder_MembersInjector;
import fi.melrivia.areena.util.RecentSearches;
import fi.melrivia.areena.util.RequestInterceptorBuilder;
import fi.melrivia.areena.util.RequestInterceptorBuilder_MembersInjector;
import fi.melrivia.areena.util.RetryWithDelay;
import fi.melrivia.areena.util.RetryWithDelay_MembersInjector;
import fi.melrivia.areena.util.SearchHelper;
import fi.melrivia.areena.util.SearchHelper_Factory;
import fi.melrivia.areena.util.Utils;
import fi.melrivia.areena.util.UtilsInfoHolder_MembersInjector;
import fi.melrivia.areena.viewmodels.AppUiFragmentViewModel;
import fi.melrivia.areena.viewmodels.CookieConsentViewModel;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Scheduler;
import rx.subjects.PublishSubject;

public final class DaggerAreenaInjector {
    /**
     * Private, so the class is never instantiated; callers reach the graph only through builder().
     */
    private DaggerAreenaInjector() {
    }

    /**
     * Returns a new, empty Builder on every call, so two callers never share module settings. Each
     * Builder's build() then makes its own graph with its own singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two modules the component needs before build() creates it. The setters return
     * the builder so that calls can be chained.
     */
    public static final class Builder {
        /**
         * Required: build() fails when this is still null, because nearly every binding, from the
         * Context upward, comes through it.
         */
        private SharedModule sharedModule;

        /**
         * Optional: when left unset, build() supplies a new AreenaModule created with its
         * no-argument constructor.
         */
        private AreenaModule areenaModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException at once on null, so a missing
         * module shows up here and not later, deep inside the graph. Calling the setter twice
         * keeps the last module.
         */
        public Builder sharedModule(SharedModule sharedModule) {
            this.sharedModule = Preconditions.checkNotNull(sharedModule);
            return this;
        }

        /**
         * Same null check as the shared-module setter; passing null is rejected, and the module
         * default applies only when the setter is never called.
         */
        public Builder areenaModule(AreenaModule areenaModule) {
            this.areenaModule = Preconditions.checkNotNull(areenaModule);
            return this;
        }

        /**
         * Validates the modules, fills in the default and builds the component. Calling build()
         * twice on one builder returns two separate components that share the same module objects
         * but not their scoped singletons.
         */
        public AreenaInjector build() {
            // Throws IllegalStateException naming SharedModule when sharedModule(...) was never
            // called, before any binding is created.
            Preconditions.checkBuilderRequirement(sharedModule, SharedModule.class);
            // The default is written back into the builder, so a second build() reuses the same
            // AreenaModule instance and does not create a new one.
            if (areenaModule == null) {
                this.areenaModule = new AreenaModule();
            }
            // The constructor runs initialize, so the returned component is fully wired before any
            // caller can use it.
            return new AreenaInjectorImpl(sharedModule, areenaModule);
        }
    }

    /**
     * The component itself. It extends AreenaComponent and implements its inject and provide
     * methods, keeping one provider field per binding; the DoubleCheck-wrapped fields act as the
     * component's singletons.
     */
    private static final class AreenaInjectorImpl extends AreenaComponent {
        private final AreenaInjectorImpl areenaInjectorImpl = this;

        /**
         * Kept so that the helper methods can call SharedModule's factory statics (context,
         * preferences, resources, managers) each time, without going through a provider field.
         */
        private final SharedModule sharedModule;

        /**
         * Kept for the helper methods and injectors that call AreenaModule directly, such as the
         * user queue controller, the client name and the player activity.
         */
        private final AreenaModule areenaModule;

        /**
         * Not scoped: each get() asks SharedCommonModule for the context again. Most helper
         * methods skip this field and call the same module factory directly with sharedModule.
         */
        private Provider<Context> getContextProvider;

        /**
         * Not scoped: each get() re-reads the test-API flag from shared preferences. The app id
         * and key, configuration URL and media app id and key providers all use it as their input.
         */
        private Provider<Boolean> provideUseTestApisProvider;

        /**
         * Not scoped: each get() calls the module again with the current Context, so no
         * SharedPreferences object is cached in this field.
         */
        private Provider<SharedPreferences> getSharedPreferencesProvider;

        /**
         * Not scoped, so the id is recomputed from the test-API flag on each get().
         * LocationsApiService, LoginApiService, Utils and RequestInterceptorBuilder are given the
         * provider itself.
         */
        private Provider<String> provideAreenaApiAppIdProvider;

        /**
         * Paired with the app id above: also unscoped, also derived from the test-API flag, and
         * handed to the same consumers as a provider.
         */
        private Provider<String> provideAreenaApiAppKeyProvider;


        /**
         * Not scoped: built from the Context and the test-API flag on each get(). Only
         * ApiConfigsService uses it.
         */
        private Provider<String> provideAreenaConfigurationUrlProvider;

        /**
         * One UserManager per component, built over the user update states and the user
         * repository.
         */
        private Provider<UserManager> userManagerProvider;

        /**
         * One instance per component, built from the Context; UserRepository is its only consumer.
         */
        private Provider<PreferencesProvider> preferencesProvider;

        /**
         * One repository per component, built on top of the preferences provider.
         */
        private Provider<UserRepository> userRepositoryProvider;

        /**
         * One service per component; ConnectivityReceiver, NetworkBroadcastReceiver and the
         * configuration loader all get this same instance.
         */
        private Provider<LocationsApiService> locationsApiServiceProvider;


        /**
         * One login service per component, supplied by AreenaModule and typed as
         * AbstractLoginService. Activities, fragments, the toggle utilities and ControlManager
         * share it.
         */
        private Provider<AbstractLoginService> provideLoginManagerProvider;

        /**
         * One instance per component, built from shared preferences and the configuration manager.
         * AppUiActivity, SearchViewModel and AppUiEpgViewModel get this same object.
         */
        private Provider<ContextualService> contextualServiceProvider;

        /**
         * Not scoped: every get() builds a new LogInterceptor over the shared current user, so
         * each service that takes one holds its own interceptor.
         */
        private Provider<LogInterceptor> logInterceptorProvider;

        /**
         * One user update states object per component, shared by the user manager, history,
         * favorites and notification services and most fragments.
         */
        private Provider<UserUpdateStates> userUpdateStatesProvider;

        /**
         * Not scoped: each get() calls AreenaModule again with the Context. iAppInfo() calls the
         * same module method directly.
         */
        private Provider<IAppInfo> provideAppInfo$areena_productionPlayReleaseProvider;

        /**
         * One repository per component; its three inputs are read only when it is first built.
         */
        private Provider<ConsentUIRepository> consentUIRepositoryProvider;

        /**
         * One consent API per component, built from the shared converter and call adapter
         * factories.
         */
        private Provider<ConsentSDKApi> consentSDKApiProvider;


        /**
         * One service per component; its members are set up in its constructor, which is why
         * inject(ImpressionAnalyticsService) sets nothing.
         */
        private Provider<ImpressionAnalyticsService> impressionAnalyticsServiceProvider;

        /**
         * One id provider per component. Analytics helper, analytics field, Pinpoint, Utils and
         * CookieUtils all read this same instance.
         */
        private Provider<IdProvider> provideIdProvider;

        /**
         * Not scoped: each get() builds a new OnReceiveInterceptor over the shared analytics
         * helper.
         */
        private Provider<OnReceiveInterceptor> onReceiveInterceptorProvider;

        /**
         * One analytics helper per component. Most injectors below hand out this same instance.
         */
        private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

        /**
         * One converter factory per component; every Retrofit-based service here is given this
         * same instance.
         */
        private Provider<JacksonConverterFactory> provideConverterFactoryProvider;

        /**
         * One RxJava call adapter factory per component, shared like the converter factory.
         */
        private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdapterFactoryProvider;

        /**
         * One adapter per component, built from new log and receive interceptors plus the shared
         * converter and call adapter factories.
         */
        private Provider<AppUiRetrofitAdapter> provideAppUiRetrofitAdapterProvider;


        /**
         * Not scoped: a language string re-read from shared preferences on each get(). This
         * differs from languageProvider, which holds a single LanguageManager.
         */
        private Provider<String> provideLanguageProvider;

        /**
         * One scheduler per component, used only by AdobeHeartbeatWrapper's setup.
         */
        private Provider<Scheduler> provideHeartbeatSchedulerProvider;

        /**
         * One scheduler per component, given to AreenaApiService.
         */
        private Provider<Scheduler> provideHistorySchedulerProvider;

        /**
         * The one RxBus of the component; every injector that sets a bus member passes this same
         * instance, so posts and subscriptions meet on a single bus.
         */
        private Provider<RxBus> provideBusProvider;


        /**
         * One API service per component. The history service, search helper, song and slug
         * providers and favorites service are built on this same instance.
         */
        private Provider<AreenaApiService> areenaApiServiceProvider;

        /**
         * One service per component, built by SharedCommonModule from new interceptors and the
         * shared factories. The component also exposes it as apiClientProvider.
         */
        private Provider<AppUiService> provideAppUiServiceProvider;

        /**
         * One database per component, built from the Context. Each UserQueueRepository made by
         * userQueueRepository() wraps this same database.
         */
        private Provider<AreenaDatabase> provideAreenaDatabaseProvider;

        /**
         * One history service per component, combining the bus, API service, update states,
         * current user and database.
         */
        private Provider<HistoryService> provideHistoryServiceProvider;

        /**
         * One search helper per component. The search view model, the player and media browser
         * services and SearchApi all use it.
         */
        private Provider<SearchHelper> searchHelperProvider;

        /**
         * One cast controller per component, from SharedModule; it is typed as
         * AbstractCastController.
         */
        private Provider<AbstractCastController> provideCastControllerProvider;

        /**
         * Scoped: the first Context the module returns is kept and returned on every later get(),
         * unlike getContextProvider.
         */
        private Provider<Context> getSharedContextProvider;

        /**
         * One Picasso attributes object per component, built on the scoped shared context.
         */
        private Provider<PicassoAttributesProvider> picassoAttributesProvider;

        /**
         * Not scoped: recomputed from the test-API flag on each get(); only MediaApiService takes
         * it.
         */
        private Provider<String> provideMediaApiAppIdProvider;

        /**
         * Not scoped, like the media app id, and also consumed only by MediaApiService.
         */
        private Provider<String> provideMediaApiAppKeyProvider;


        /**
         * One handler per component over the shared analytics helper; card holders, ControlManager
         * and RecyclerInitializer share it.
         */
        private Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider;

        /**
         * One instance per component, built from the history service, AppUiService and
         * AppUiRepository.
         */
        private Provider<EpisodeInfoProvider> getEpisodeInfoProvider;

        /**
         * One child fragment factory per component, from AreenaModule; both fragment adapters
         * share it.
         */
        private Provider<AppUiChildFragmentFactory> provideAppUiChildFragmentFactoryProvider;

        /**
         * One service per component, fed by the configuration URL provider and the configuration
         * manager.
         */
        private Provider<ApiConfigsService> apiConfigsServiceProvider;

        /**
         * One heartbeat configuration per component, built from app info; the trailer view and the
         * player service share it.
         */
        private Provider<MediaHeartbeatConfig> provideMediaHeartBeatConfigProvider;

        /**
         * One selector per component, built from the Context and shared by adapters, dialogs and
         * RecyclerInitializer.
         */
        private Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider;

        /**
         * One playback manager per component, built from the cast controller and the bus.
         */
        private Provider<PlaybackManager> playbackManagerProvider;

        /**
         * One Pinpoint wrapper per component. The Application, the FCM service, AppUiActivity and
         * the notification helper all get this instance.
         */
        private Provider<PinpointWrapper> pinPointWrapperProvider;

        /**
         * Not scoped: each get() calls AreenaModule.provideApiClientConfigSpec() again.
         */
        private Provider<ApiClientConfigSpec> provideApiClientConfigSpecProvider;

        /**
         * Not scoped: each get() builds the app config again from app info and the Context.
         */
        private Provider<BaseAppConfig> provideAppConfigProvider;

        /**
         * One analytics field per component, built from the shared id provider.
         */
        private Provider<AnalyticsField> provideAnalyticsFieldProvider;

        /**
         * One client per component; its request header configuration takes the language manager,
         * current user and URL resolver at the time the client is built.
         */
        private Provider<AppUiClient> appUiClientProvider;

        /**
         * Not scoped: each get() asks AreenaModule for the version name again.
         */
        private Provider<String> provideVersionNameProvider;

        /**
         * Not scoped: each get() calls the module with the configuration manager singleton;
         * ShareService receives this provider.
         */
        private Provider<ApiUrlConfig> getApiUrlConfigProvider;

        /**
         * One song provider per component, built on AreenaApiService; the component also exposes
         * it as seriesProviderProvider.
         */
        private Provider<SongProvider> songProvider;

        /**
         * One share service per component, built from the URL configuration, shared context and
         * language providers.
         */
        private Provider<ShareService> shareServiceProvider;

        /**
         * One slug provider per component, built on AreenaApiService; the component also exposes
         * it as broadcastProviderProvider.
         */
        private Provider<SlugProvider> slugProvider;

        /**
         * One controller per component, built from the Context; the player service, media browser
         * and mini player view model share it.
         */
        private Provider<PlayerParamsController> playerParamsControllerProvider;

        /**
         * One favorites service per component; each FavoriteToggleUtils made by
         * favoriteToggleUtils() wraps this same instance.
         */
        private Provider<FavoritesService> favoritesServiceProvider;

        /**
         * One subscription service per component; each NotificationToggleUtils made by
         * notificationToggleUtils() wraps it.
         */
        private Provider<NotificationSubscriptionService> notificationSubscriptionServiceProvider;

        /**
         * One track manager per component; only the video player fragment receives it.
         */
        private Provider<MediaTrackManager> mediaTrackManagerProvider;

        /**
         * One PublishSubject per component, from AreenaModule; AreenaPlayerViewModel receives this
         * same subject.
         */
        private Provider<PublishSubject<PlayerCommandEvent>> providePlayerCommandSubjectProvider;

        /**
         * The module fields are set before initialize runs, because the helper methods read them.
         * Every provider field is null until initialize returns, so nothing may use the component
         * before then.
         */
        private AreenaInjectorImpl(SharedModule sharedModuleParam,
                AreenaModule areenaModuleParam) {
            this.sharedModule = sharedModuleParam;
            this.areenaModule = areenaModuleParam;
            initialize(sharedModuleParam, areenaModuleParam);

        }

        /**
         * Calls AreenaModule's app info method with a freshly obtained Context on every call;
         * nothing is cached, as with the unscoped provider field.
         */
        private IAppInfo iAppInfo() {
            return AreenaModule_ProvideAppInfo$areena_productionPlayReleaseFactory.provideAppInfo$areena_productionPlayRelease(areenaModule, SharedCommonModule_GetContextFactory.getContext(sharedModule));
        }

        /**
         * Runs the same module lookup as getSharedPreferencesProvider, but directly and with no
         * cache, so each caller gets whatever the module returns at that moment.
         */
        private SharedPreferences sharedPreferences() {
            return SharedCommonModule_GetSharedPreferencesFactory.getSharedPreferences(sharedModule, SharedCommonModule_GetContextFactory.getContext(sharedModule));
        }

        /**
         * Obtains the PackageManager from the current Context on every call; versionString() and
         * the version code provider rely on it.
         */
        private PackageManager packageManager() {
            return SharedCommonModule_GetPackageManagerFactory.getPackageManager(sharedModule, SharedCommonModule_GetContextFactory.getContext(sharedModule));
        }

        /**
         * Combines the Context and a newly obtained PackageManager through the module's version
         * string factory each time it is called.
         */
        private String versionString() {
            return SharedCommonModule_GetVersionStringFactory.getVersionString(sharedModule, SharedCommonModule_GetContextFactory.getContext(sharedModule), packageManager());
        }

        /**
         * Reads the configuration manager singleton, so it may only be called after initialize has
         * assigned that provider. configName() and restrictionFormatter() call it.
         */
        private ApiUrlConfig apiUrlConfig() {
            return sharedModule.getApiUrlConfig(configurationManagerProvider.get());
        }

        /**
         * Takes the config name from a freshly computed ApiUrlConfig, so it follows whatever
         * configuration the manager holds at call time.
         */
        private String configName() {
            return SharedCommonModule_GetConfigNameFactory.getConfigName(sharedModule, apiUrlConfig());
        }

        /**
         * Builds a new RecentSearches on the scoped shared context each time; each SearchViewModel
         * receives its own RecentSearches object.
         */
        private RecentSearches recentSearches() {
            return new RecentSearches(getSharedContextProvider.get());
        }

        /**
         * Builds a new ReminderController on every call over the shared analytics helper. For
         * example, CardViewHolder and the ControlManager injected into it end up holding two
         * different ReminderController objects.
         */
        private ReminderController reminderController() {
            return new ReminderController(SharedCommonModule_GetContextFactory.getContext(sharedModule), provideAnalyticsHelperProvider.get());
        }

        /**
         * Each call wraps the one database in a new repository, so all repositories read and write
         * the same stored queue.
         */
        private UserQueueRepository userQueueRepository() {
            return new UserQueueRepository(provideAreenaDatabaseProvider.get());
        }

        /**
         * Builds a new controller around a new repository, the shared episode info provider and
         * the analytics helper. AppUiActivity, the player service and the queue fragments each
         * receive a separate controller object.
         */
        private AreenaUserQueueController areenaUserQueueController() {
            return new AreenaUserQueueController(userQueueRepository(), getEpisodeInfoProvider.get(), provideAnalyticsHelperProvider.get());
        }

        /**
         * Hands a new AreenaUserQueueController to AreenaModule, which returns the
         * UserQueueController that card holders, ControlManager and the details fragment receive.
         */
        private UserQueueController userQueueController() {
            return areenaModule.provideUserQueueController(areenaUserQueueController());
        }

        /**
         * Creates a ControlManager and then fills its members. Each call yields its own manager
         * with its own reminder and queue controllers, while the login, analytics and repository
         * members are the shared singletons.
         */
        private ControlManager controlManager() {
            return injectControlManager(ControlManager_Factory.newInstance());
        }

        /**
         * Returns the test-API flag as a plain boolean read at call time, unlike the provider,
         * which re-reads on each get().
         */
        private boolean useTestApis() {
            return sharedModule.provideUseTestApis(sharedPreferences());
        }

        /**
         * Builds a new loader on each call. The test-API flag is captured as a boolean when the
         * loader is built, while the three services and the configuration manager are the shared
         * singletons.
         */
        private ConfigurationLoader configurationLoader() {
            return new ConfigurationLoader(apiConfigsServiceProvider.get(), provideAppUiServiceProvider.get(), locationsApiServiceProvider.get(), useTestApis(), SharedCommonModule_GetContextFactory.getContext(sharedModule), iAppInfo(), configurationManagerProvider.get());
        }

        /**
         * Obtains the NotificationManager through the module from the current Context on every
         * call.
         */
        private NotificationManager notificationManager() {
            return SharedCommonModule_GetNotificationManagerFactory.getNotificationManager(sharedModule, SharedCommonModule_GetContextFactory.getContext(sharedModule));
        }

        /**
         * Creates the channel manager with the Context and then sets its notification manager. The
         * Application, the FCM service and the reminder receiver each get their own channel
         * manager.
         */
        private NotificationChannelManager notificationChannelManager() {
            return injectNotificationChannelManager(NotificationChannelManager_Factory.newInstance(SharedCommonModule_GetContextFactory.getContext(sharedModule)));
        }

        /**
         * Obtains the AlarmManager through the module from the current Context on every call; only
         * the notification helper uses it.
         */
        private AlarmManager alarmManager() {
            return SharedCommonModule_GetAlarmManagerFactory.getAlarmManager(sharedModule, SharedCommonModule_GetContextFactory.getContext(sharedModule));
        }

        /**
         * Builds a new helper each call from new Alarm and Notification managers plus the shared
         * analytics helper and Pinpoint wrapper.
         */
        private NotificationServiceHelper notificationServiceHelper() {
            return new NotificationServiceHelper(alarmManager(), notificationManager(), provideAnalyticsHelperProvider.get(), SharedCommonModule_GetContextFactory.getContext(sharedModule), pinPointWrapperProvider.get());
        }

        /**
         * Reads the language string from shared preferences through the module each time;
         * restrictionFormatter() is its only caller here.
         */
        private String language() {
            return SharedCommonModule_ProvideLanguageFactory.provideLanguage(sharedModule, sharedPreferences());
        }

        /**
         * Asks the module for a formatter built from the current URL configuration, the resources
         * and the stored language, so each call reflects the settings at that moment.
         */
        private RestrictionFormatter restrictionFormatter() {
            return SharedCommonModule_ProvideRestrictionFormatterFactory.provideRestrictionFormatter(sharedModule, apiUrlConfig(), SharedCommonModule_GetResourcesFactory.getResources(sharedModule), language());
        }

        /**
         * Wraps a newly obtained formatter in a new manager on every call; the player activity and
         * the details fragment each get their own.
         */
        private ContentRestrictionManager contentRestrictionManager() {
            return new ContentRestrictionManager(restrictionFormatter());
        }

        /**
         * Builds a new ReviewController from the Context each time; AppUiActivity is its only
         * recipient here.
         */
        private ReviewController reviewController() {
            return new ReviewController(SharedCommonModule_GetContextFactory.getContext(sharedModule));
        }

        /**
         * Each call builds new toggle utilities over the shared login service, favorites service
         * and current user, so separate utilities act on the same favorites state.
         */
        private FavoriteToggleUtils favoriteToggleUtils() {
            return new FavoriteToggleUtils(provideLoginManagerProvider.get(), favoritesServiceProvider.get(), currentUserProvider.get());
        }

        /**
         * Like favoriteToggleUtils(), but over the notification subscription service; the details
         * fragment and the player view model each get their own utilities.
         */
        private NotificationToggleUtils notificationToggleUtils() {
            return new NotificationToggleUtils(provideLoginManagerProvider.get(), notificationSubscriptionServiceProvider.get(), currentUserProvider.get());
        }

        /**
         * Builds a new loader over the shared Picasso attributes; only the mini player view model
         * receives one.
         */
        private MiniPlayerBackgroundLoader miniPlayerBackgroundLoader() {
            return new MiniPlayerBackgroundLoader(picassoAttributesProvider.get());
        }

        /**
         * The order of these assignments matters. A factory's create() receives the current value
         * of each provider field, so a field must already be assigned before any line passes it. A
         * lambda reads fields only when called, which is how bindings assigned near the end are
         * reached from earlier lines.
         */
        private void initialize(final SharedModule sharedModuleParam, final AreenaModule 
                areenaModuleParam) {
            // Comes first because preferences, the configuration manager, the database and many
            // services below take this provider as input.
            this.getContextProvider = SharedCommonModule_GetContextFactory.create(sharedModuleParam);
            this.getSharedPreferencesProvider = SharedCommonModule_GetSharedPreferencesFactory.create(sharedModuleParam, getContextProvider);
            // Must follow the preferences provider it reads. The four app id and key providers and
            // the configuration URL provider are each built on this flag.
            this.provideUseTestApisProvider = SharedCommonModule_ProvideUseTestApisFactory.create(sharedModuleParam, getSharedPreferencesProvider);
            this.provideAreenaApiAppIdProvider = AreenaModule_ProvideAreenaApiAppIdFactory.create(areenaModuleParam, provideUseTestApisProvider);
            this.provideAreenaApiAppKeyProvider = AreenaModule_ProvideAreenaApiAppKeyFactory.create(areenaModuleParam, provideUseTestApisProvider);
            // DoubleCheck wraps the factory so that the first get() builds the value and every
            // later get(), from any thread, returns that same object; this is how every scoped
            // binding below is made.
            this.provideConverterFactoryProvider = DoubleCheck.provider(SharedCommonModule_ProvideConverterFactoryFactory.create(sharedModuleParam));
            this.provideRxJavaCallAdapterFactoryProvider = DoubleCheck.provider(SharedCommonModule_ProvideRxJavaCallAdapterFactoryFactory.create(sharedModuleParam));
            // Must come before the location, contextual, impression, login, media, API-config and
            // URL-config providers, which all pass this field into their create() calls.
            this.configurationManagerProvider = DoubleCheck.provider(ConfigurationManager_Factory.create(getSharedPreferencesProvider, getContextProvider, provideUseTestApisProvider));
            // The location service takes the app id and key as providers, so a later change of the
            // test-API flag is visible whenever the service calls get() on them.
            this.locationsApiServiceProvider = DoubleCheck.provider(LocationsApiService_Factory.create(provideAreenaApiAppIdProvider, provideAreenaApiAppKeyProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider, configurationManagerProvider));
            // Created before the user manager, which needs it; the history, favorites and
            // notification services also take this same instance.
            this.userUpdateStatesProvider = DoubleCheck.provider(UserUpdateStates_Factory.create());
            // The user is kept by UserRepository in the preferences behind PreferencesProvider.
            this.preferencesProvider = DoubleCheck.provider(PreferencesProvider_Factory.create(getContextProvider));
            // Must follow the preferences provider and come before the user manager that consumes
            // it.
            this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(preferencesProvider));
            // Completes the user chain: it needs both the update states and the repository, which
            // are assigned just above.
            this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(userUpdateStatesProvider, userRepositoryProvider));
            // Must come after the user manager. The log interceptor, analytics helper, history
            // service and many injectors read the current user through this field.
            this.currentUserProvider = DoubleCheck.provider(CurrentUser_Factory.create(userManagerProvider));
            // Only the module is passed, so the login service has no dependency on other bindings
            // in this graph.
            this.provideLoginManagerProvider = DoubleCheck.provider(AreenaModule_ProvideLoginManagerFactory.create(areenaModuleParam));
            this.contextualServiceProvider = DoubleCheck.provider(ContextualService_Factory.create(getSharedPreferencesProvider, configurationManagerProvider));
            // Not wrapped in DoubleCheck, so each consumer's get() builds a new interceptor; it
            // must follow the current user provider.
            this.logInterceptorProvider = LogInterceptor_Factory.create(currentUserProvider);
            // Not scoped: the media heartbeat configuration, the URL resolver, the app config and
            // the analytics helper each call the module again through this provider.
            this.provideAppInfo$areena_productionPlayReleaseProvider = AreenaModule_ProvideAppInfo$areena_productionPlayReleaseFactory.create(areenaModuleParam, getContextProvider);
            // Uses the shared converter and call adapter factories, so those must already be
            // assigned above.
            this.consentSDKApiProvider = DoubleCheck.provider(ConsentSDKApi_Factory.create(provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider));
            // The config store and the feature flags are assigned at the end of initialize, so they
            // are read only when the repository is built.
            this.consentUIRepositoryProvider = DoubleCheck.provider(ConsentUIRepository_Factory.create(consentSDKApiProvider, () -> configStoreProvider.get(), () -> featureFlagStoreProvider.get()));
            // Must follow the consent UI repository. The analytics helper, the splash view model
            // and the media browser service share the resulting manager.
            this.cookieConsentManagerProvider = DoubleCheck.provider(CookieConsentManager_Factory.create(consentUIRepositoryProvider));
            // Needs the configuration manager and both shared factories, which are assigned above;
            // the analytics helper consumes it next.
            this.impressionAnalyticsServiceProvider = DoubleCheck.provider(ImpressionAnalyticsService_Factory.create(configurationManagerProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider));
            // Must come before the analytics helper, analytics field and Pinpoint wrapper, which
            // read it.
            this.provideIdProvider = DoubleCheck.provider(AreenaModule_ProvideIdProviderFactory.create(areenaModuleParam, getContextProvider));
            // Pulls together the current user, Context, app info, cookie consent manager,
            // impression service and id provider, so every one of those must be assigned above
            // this line.
            this.provideAnalyticsHelperProvider = DoubleCheck.provider(AreenaModule_ProvideAnalyticsHelperFactory.create(areenaModuleParam, currentUserProvider, getContextProvider, provideAppInfo$areena_productionPlayReleaseProvider, cookieConsentManagerProvider, impressionAnalyticsServiceProvider, provideIdProvider));
            // Not scoped: each get() builds a new receive interceptor over the shared analytics
            // helper.
            this.onReceiveInterceptorProvider = OnReceiveInterceptor_Factory.create(provideAnalyticsHelperProvider);
            // One adapter per component. The two interceptor providers are unscoped, so the
            // adapter is built with its own fresh interceptors.
            this.provideAppUiRetrofitAdapterProvider = DoubleCheck.provider(SharedCommonModule_ProvideAppUiRetrofitAdapterFactory.create(sharedModuleParam, logInterceptorProvider, onReceiveInterceptorProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider));
            // The repository's client carries the request headers (language, client name, user,
            // API host) through RequestHeaderConfig; the URL resolver is assigned at the end of
            // initialize, so it is read only when the repository is built.
            this.appUiClientProvider = DoubleCheck.provider((dagger.internal.Provider<AppUiClient>) () -> new AppUiClient(logInterceptorProvider.get(), onReceiveInterceptorProvider.get(), new RequestHeaderConfig(languageProvider.get(), () -> AreenaModule_ProvideClient$areena_productionPlayReleaseFactory.provideClient$areena_productionPlayRelease(areenaModuleParam), currentUserProvider.get(), apiClientConfigProvider.get()), provideConverterFactoryProvider.get(), provideRxJavaCallAdapterFactoryProvider.get()));
            // One repository per component; it reads the client's provider, so appUiClientProvider
            // must be assigned first, as it is just above.
            this.appUiRepositoryProvider = DoubleCheck.provider(AppUiRepository_Factory.create(appUiClientProvider, () -> apiClientConfigProvider.get()));
            // Not scoped: the login service and the request interceptor builder re-read the stored
            // language through it.
            this.provideLanguageProvider = SharedCommonModule_ProvideLanguageFactory.create(sharedModuleParam, getSharedPreferencesProvider);
            // The heartbeat scheduler is created once and then shared.
            this.provideHeartbeatSchedulerProvider = DoubleCheck.provider(SharedCommonModule_ProvideHeartbeatSchedulerFactory.create(sharedModuleParam));
            // Placed before the history service, which takes the bus; nearly every injector below
            // reads this field.
            this.provideBusProvider = DoubleCheck.provider(SharedCommonModule_ProvideBusFactory.create(sharedModuleParam));
            // Combines the language, app id, app key, a fresh log interceptor and the
            // configuration manager. AreenaLoginService is the only recipient here.
            this.loginApiServiceProvider = DoubleCheck.provider(LoginApiService_Factory.create(provideLanguageProvider, provideAreenaApiAppIdProvider, provideAreenaApiAppKeyProvider, logInterceptorProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider, configurationManagerProvider));
            // Must precede the API service that takes it.
            this.provideHistorySchedulerProvider = DoubleCheck.provider(SharedCommonModule_ProvideHistorySchedulerFactory.create(sharedModuleParam));
            // Needs the history scheduler assigned just above, plus fresh log and receive
            // interceptors.
            this.areenaApiServiceProvider = DoubleCheck.provider(AreenaApiService_Factory.create(provideHistorySchedulerProvider, logInterceptorProvider, onReceiveInterceptorProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider));
            // Each service built from it gets fresh interceptors, but the service itself is
            // created only once.
            this.provideAppUiServiceProvider = DoubleCheck.provider(SharedCommonModule_ProvideAppUiServiceFactory.create(sharedModuleParam, logInterceptorProvider, onReceiveInterceptorProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider));
            // Assigned before the history service, which is its first consumer in this sequence.
            this.provideAreenaDatabaseProvider = DoubleCheck.provider(SharedCommonModule_ProvideAreenaDatabaseFactory.create(sharedModuleParam, getContextProvider));
            // Needs the bus, API service, update states, current user and database, all of which
            // are assigned above.
            this.provideHistoryServiceProvider = DoubleCheck.provider(AreenaModule_ProvideHistoryServiceFactory.create(areenaModuleParam, provideBusProvider, areenaApiServiceProvider, userUpdateStatesProvider, currentUserProvider, provideAreenaDatabaseProvider));
            // Must follow the API service; the search helper is shared by every search entry
            // point.
            this.searchHelperProvider = DoubleCheck.provider(SearchHelper_Factory.create(areenaApiServiceProvider));
            // Built from SharedModule with no other inputs, so its position only has to come
            // before its consumers.
            this.provideCastControllerProvider = DoubleCheck.provider(SharedModule_ProvideCastControllerFactory.create(sharedModuleParam));
            // Must precede the Picasso attributes provider, the share service and RecentSearches,
            // which read the scoped context.
            this.getSharedContextProvider = DoubleCheck.provider(SharedCommonModule_GetSharedContextFactory.create(sharedModuleParam));
            this.picassoAttributesProvider = DoubleCheck.provider(PicassoAttributesProvider_Factory.create(getSharedContextProvider));
            // Must come after the test-API flag provider; only the media service below uses it.
            this.provideMediaApiAppIdProvider = AreenaModule_ProvideMediaApiAppIdFactory.create(areenaModuleParam, provideUseTestApisProvider);
            this.provideMediaApiAppKeyProvider = AreenaModule_ProvideMediaApiAppKeyFactory.create(areenaModuleParam, provideUseTestApisProvider);
            // Needs the media app id and key providers just above, the shared factories and the
            // configuration manager.
            this.mediaApiServiceProvider = DoubleCheck.provider(MediaApiService_Factory.create(provideMediaApiAppIdProvider, provideMediaApiAppKeyProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider, configurationManagerProvider));
            // Must follow the analytics helper it wraps.
            this.impressionAnalyticsHandlerProvider = DoubleCheck.provider(ImpressionAnalyticsHandler_Factory.create(provideAnalyticsHelperProvider));
            // Must follow the history service, AppUiService and AppUiRepository, all of which are
            // assigned above.
            this.getEpisodeInfoProvider = DoubleCheck.provider(SharedCommonModule_GetEpisodeInfoProviderFactory.create(sharedModuleParam, provideHistoryServiceProvider, provideAppUiServiceProvider, appUiRepositoryProvider));
            // Not scoped: the configuration URL is recomputed from the Context and the test-API
            // flag each time the API-config service asks for it.
            this.provideAreenaConfigurationUrlProvider = AreenaModule_ProvideAreenaConfigurationUrlFactory.create(areenaModuleParam, getContextProvider, provideUseTestApisProvider);
            // Needs the configuration URL provider assigned just above.
            this.apiConfigsServiceProvider = DoubleCheck.provider(ApiConfigsService_Factory.create(provideAreenaConfigurationUrlProvider, configurationManagerProvider, provideConverterFactoryProvider, provideRxJavaCallAdapterFactoryProvider));
            // Built from app info once; the trailer view and the player service share the result.
            this.provideMediaHeartBeatConfigProvider = DoubleCheck.provider(SharedCommonModule_ProvideMediaHeartBeatConfigFactory.create(sharedModuleParam, provideAppInfo$areena_productionPlayReleaseProvider));
            this.persistentStateAppUiSelectorProvider = DoubleCheck.provider(PersistentStateAppUiSelector_Factory.create(getContextProvider));
            this.provideAppUiChildFragmentFactoryProvider = DoubleCheck.provider(AreenaModule_ProvideAppUiChildFragmentFactoryFactory.create(areenaModuleParam));
            // Must follow the cast controller and the bus it is built from.
            this.playbackManagerProvider = DoubleCheck.provider(PlaybackManager_Factory.create(provideCastControllerProvider, provideBusProvider));
            // The language manager is assigned here (see the end of initialize) because the Pinpoint
            // wrapper reads it.
            this.languageProvider = DoubleCheck.provider((dagger.internal.Provider<LanguageManager>) () -> areenaModuleParam.provideLanguageManager(getSharedPreferencesProvider.get()));
            // Reads the language manager and its other inputs only on first get(), so any later
            // assignment of those providers would still be seen.
            this.pinPointWrapperProvider = DoubleCheck.provider((dagger.internal.Provider<PinpointWrapper>) () -> new PinpointWrapper(getContextProvider.get(), currentUserProvider.get(), getSharedPreferencesProvider.get(), provideIdProvider.get(), languageProvider.get()));
            // Not scoped: each get() rebuilds the URL configuration from the configuration manager
            // singleton.
            this.getApiUrlConfigProvider = SharedCommonModule_GetApiUrlConfigFactory.create(sharedModuleParam, configurationManagerProvider);
            this.songProvider = DoubleCheck.provider(SongProvider_Factory.create(areenaApiServiceProvider));
            // Must follow the URL configuration, shared context and language providers passed
            // here.
            this.shareServiceProvider = DoubleCheck.provider(ShareService_Factory.create(getApiUrlConfigProvider, getSharedContextProvider, provideLanguageProvider));
            this.slugProvider = DoubleCheck.provider(SlugProvider_Factory.create(areenaApiServiceProvider));
            this.playerParamsControllerProvider = DoubleCheck.provider(PlayerParamsController_Factory.create(getContextProvider));
            // Combines the API service, AppUiService and update states, which are all assigned
            // above.
            this.favoritesServiceProvider = DoubleCheck.provider(FavoritesService_Factory.create(areenaApiServiceProvider, provideAppUiServiceProvider, userUpdateStatesProvider));
            this.notificationSubscriptionServiceProvider = DoubleCheck.provider(NotificationSubscriptionService_Factory.create(provideAppUiServiceProvider, userUpdateStatesProvider));
            this.mediaTrackManagerProvider = DoubleCheck.provider(MediaTrackManager_Factory.create());
            // The player command subject is created once from the module and then shared.
            this.providePlayerCommandSubjectProvider = DoubleCheck.provider(AreenaModule_ProvidePlayerCommandSubjectFactory.create(areenaModuleParam));
            // The bindings the activity, fragment and view model components read (AreenaComponent):
            // most are the providers above under the names those components use; the rest serve
            // the classes that declare the second set of names (AnalyticsTracker, ConfigStore,
            // RecCookieManager, ShareIntentFactory) from this same graph.
            this.contextProvider = getContextProvider;
            // Maps to the scoped context, so consumers of applicationContextProvider all see one
            // Context object, while contextProvider asks the module each time.
            this.applicationContextProvider = getSharedContextProvider;
            this.sharedPreferencesProvider = getSharedPreferencesProvider;
            this.loginServiceProvider = provideLoginManagerProvider;
            this.analyticsHelperProvider = provideAnalyticsHelperProvider;
            this.apiClientProvider = provideAppUiServiceProvider;
            this.appInfoProvider = provideAppInfo$areena_productionPlayReleaseProvider;
            this.appUiNavigatorProvider = persistentStateAppUiSelectorProvider;
            this.broadcastProviderProvider = slugProvider;
            this.busProvider = provideBusProvider;
            this.castManagerProvider = provideCastControllerProvider;
            // CookieUtils is an object that injects itself when first read, so it is read only
            // when asked for.
            this.cookieUtilsProvider = () -> CookieUtils.INSTANCE;
            // These mappings pass the same provider object, so, for example, featureRemoteProvider
            // and shareServiceProvider return one shared ShareService.
            this.featureRemoteProvider = shareServiceProvider;
            this.historyProvider = getEpisodeInfoProvider;
            this.historyServiceProvider = provideHistoryServiceProvider;
            this.pinpointProvider = pinPointWrapperProvider;
            this.playerProvider = playbackManagerProvider;
            this.seriesProviderProvider = songProvider;
            this.settingsServiceProvider = contextualServiceProvider;
            this.userSessionProvider = userUpdateStatesProvider;
            // Not scoped: each get() builds a new PackageManager lookup and recomputes the version
            // code.
            this.versionCodeProvider = () -> SharedCommonModule_ProvideVersionCodeFactory.provideVersionCode(sharedModuleParam, getContextProvider.get(), packageManager());
            // Unscoped version name; the analytics tracker reads it once, when the tracker is
            // first built.
            this.provideVersionNameProvider = () -> areenaModuleParam.provideVersionName(getContextProvider.get());
            this.versionNameProvider = provideVersionNameProvider;
            // One feature flag manager per component. The consent UI repository's lambda, the
            // player service and the player view model all reach this same instance.
            this.featureFlagStoreProvider = DoubleCheck.provider((dagger.internal.Provider<FeatureFlagManager>) () -> areenaModuleParam.provideFeatureFlagManager(getSharedPreferencesProvider.get()));
            // Not scoped: the URL resolver asks for the specification when it is first built.
            this.provideApiClientConfigSpecProvider = () -> areenaModuleParam.provideApiClientConfigSpec();
            // One resolver per component. The Context, preferences, configuration manager,
            // specification, app info and language manager are read when it is first built, and
            // the AppUi client, repository, RecCookieManager and AppUtils then share it.
            this.apiClientConfigProvider = DoubleCheck.provider((dagger.internal.Provider<ApiUrlResolver>) () -> areenaModuleParam.provideApiUrlResolver(getContextProvider.get(), getSharedPreferencesProvider.get(), configurationManagerProvider.get(), provideApiClientConfigSpecProvider.get(), provideAppInfo$areena_productionPlayReleaseProvider.get(), languageProvider.get()));
            // Not scoped: the analytics tracker and AppUtils each build their own app config
            // through it.
            this.provideAppConfigProvider = () -> areenaModuleParam.provideAppConfig(provideAppInfo$areena_productionPlayReleaseProvider.get(), getContextProvider.get());
            // One analytics field per component, derived from the shared id provider;
            // RecCookieManager, the tracker and AppUtils share it.
            this.provideAnalyticsFieldProvider = DoubleCheck.provider((dagger.internal.Provider<AnalyticsField>) () -> areenaModuleParam.provideAnalyticsField(provideIdProvider.get()));
            // One config store per component. The consent repository, share intent factory,
            // analytics tracker and AppUtils all reach this same instance.
            this.configStoreProvider = DoubleCheck.provider((dagger.internal.Provider<ConfigStore>) () -> areenaModuleParam.provideConfigStore(getSharedPreferencesProvider.get(), getContextProvider.get(), configurationManagerProvider.get()));
            // Must be reachable after the analytics field and the URL resolver, which it reads on
            // its first get(); HttpClientProvider's cookieUtils member is this object.
            this.recCookieManagerProvider = DoubleCheck.provider((dagger.internal.Provider<RecCookieManager>) () -> areenaModuleParam.provideRecCookieManager(getSharedPreferencesProvider.get(), provideAnalyticsFieldProvider.get(), apiClientConfigProvider.get()));
            // Not scoped: each get() makes a new share intent factory over the shared config store
            // and language manager.
            this.shareIntentFactoryProvider = () -> areenaModuleParam.provideShareIntentFactory(configStoreProvider.get(), getContextProvider.get(), languageProvider.get());
            // The current user is passed as a provider, not a value, so the tracker reads the user
            // when it needs it; its other inputs are taken once, when the tracker is first built.
            this.analyticsTrackerProvider = DoubleCheck.provider((dagger.internal.Provider<AnalyticsTracker>) () -> areenaModuleParam.provideAnalyticsTracker(currentUserProvider, provideAppConfigProvider.get(), cookieConsentManagerProvider.get(), provideAnalyticsFieldProvider.get(), configStoreProvider.get(), getContextProvider.get(), recCookieManagerProvider.get(), languageProvider.get(), provideVersionNameProvider.get()));
        }

        /*
         * ApplicationComponent and CoreInjector entry points: the classes that inject themselves
         * through ComponentHolder get the members they declare from the bindings above.
         */
        @Override
        public void inject(InnerListAdapter innerListAdapter) {
            // InnerListAdapter goes through the same card list path as StripAdapter, so it gets
            // the bus, analytics helper and resources.
            injectCardListAdapter(innerListAdapter);
        }

        @Override
        public void injectBadgedAppUiPagerAdapter(BadgedAppUiPagerAdapter adapter) {
            // Members are set directly on the adapter's fields; all three are the component's
            // shared singletons.
            adapter.appUiRepository = appUiRepositoryProvider.get();
            adapter.userUpdateStates = userUpdateStatesProvider.get();
            adapter.currentUser = currentUserProvider.get();
        }

        @Override
        public void inject(AppUiListLoader appUiListLoader) {
            // The Context comes through the module factory for each injection; the repository,
            // bus, update states and history service are the shared instances.
            appUiListLoader.context = SharedCommonModule_GetContextFactory.getContext(sharedModule);
            appUiListLoader.appUiRepository = appUiRepositoryProvider.get();
            appUiListLoader.bus = provideBusProvider.get();
            appUiListLoader.userUpdateStates = userUpdateStatesProvider.get();
            appUiListLoader.historyService = provideHistoryServiceProvider.get();
        }

        @Override
        public void injectRecyclerInitializer(RecyclerInitializer recyclerInitializer) {
            // Has the same effect as inject(RecyclerInitializer), which calls the same private
            // injector.
            injectRecyclerInitializerMembers(recyclerInitializer);
        }

        @Override
        public void injectScaleDetector(ScaleDetector scaleDetector) {
            // Has the same effect as inject(ScaleDetector); both reach the one private injector.
            injectScaleDetectorMembers(scaleDetector);
        }

        /**
         * The expanded mini player's image carousel and its pages get the app's bus (RxBus, which
         * registers their @Subscribe methods) and the Picasso attributes.
         */
        @Override
        public void inject(fi.melrivia.areena.ui.fragment.QueueImageFragment queueImageFragment) {
            fi.melrivia.areena.ui.fragment.QueueImageFragment_MembersInjector.injectBus(queueImageFragment, provideBusProvider.get());
            fi.melrivia.areena.ui.fragment.QueueImageFragment_MembersInjector.injectPicassoAttributesProvider(queueImageFragment, picassoAttributesProvider.get());
        }

        @Override
        public void inject(fi.melrivia.areena.ui.view.MiniPlayerImageCarousel miniPlayerImageCarousel) {
            fi.melrivia.areena.ui.view.MiniPlayerImageCarousel_MembersInjector.injectBus(miniPlayerImageCarousel, provideBusProvider.get());
        }

        /**
         * The holder reads the app config through this provider on each get(): the one
         * ConfigurationManager keeps and the configuration loader fills.
         */
        @Override
        public void inject(ConfigurationHolder configurationHolder) {
            ConfigurationHolder_MembersInjector.injectSetup(configurationHolder, () -> configurationManagerProvider.get().getAppConfig());
        }

        @Override
        public void inject(HttpClientProvider httpClientProvider) {
            // The Context is obtained from the module at injection time, not as a provider.
            httpClientProvider.context = SharedCommonModule_GetContextFactory.getContext(sharedModule);
            // The cookieUtils field receives the shared RecCookieManager, so reading it on first
            // use triggers the URL resolver and the analytics field if they were not already
            // built.
            httpClientProvider.cookieUtils = recCookieManagerProvider.get();
        }

        @Override
        public void inject(AppUtils appUtils) {
            // A new app config is built for this call, while the preferences and Context members
            // are set as providers and are read later.
            appUtils.appInfo = provideAppConfigProvider.get();
            appUtils.sharedPreferences = getSharedPreferencesProvider;
            appUtils.appContextProvider = getContextProvider;
            appUtils.userManager = currentUserProvider.get();
            // The analyticsHelperProvider field gets the analytics tracker provider, so the
            // tracker is not built until AppUtils calls get().
            appUtils.analyticsHelperProvider = analyticsTrackerProvider;
            // The configurationManager field receives the config store provider, not the
            // configuration manager.
            appUtils.configurationManager = configStoreProvider;
            // The id, URL resolver and language manager are resolved now, so injecting AppUtils
            // builds those scoped objects if they do not exist yet.
            appUtils.idProvider = provideAnalyticsFieldProvider.get();
            appUtils.apiClientConfigProvider = apiClientConfigProvider.get();
            appUtils.languageProvider = languageProvider.get();
        }

        @Override
        public NotificationManager provideNotificationManager() {
            // Returns the module's NotificationManager for the current Context on every call.
            return notificationManager();
        }

        @Override
        public ReminderController provideReminderScheduler() {
            // Returns a new ReminderController on every call, built over the shared analytics
            // helper.
            return reminderController();
        }

        @Override
        public AreenaUserQueueController providePlaybackController() {
            // Returns a new controller on every call; its repositories all wrap the one database.
            return areenaUserQueueController();
        }

        @Override
        public ContentRestrictionManager provideContentRestrictionManager() {
            // Returns a new manager each call, wrapping a formatter built from the current
            // settings.
            return contentRestrictionManager();
        }

        @Override
        public ConfigurationLoader provideConfigurationLoader() {
            // Returns a new loader each call, with the test-API flag captured at that moment.
            return configurationLoader();
        }

        /**
         * The search suggestions provider reaches the search through this entry point.
         */
        @Override
        public SearchApi getSearchApi() {
            // Builds a new SearchApi on every call, wrapping the single shared search helper.
            return new SearchApi(searchHelperProvider.get());
        }

        @Override
        public void inject(NetworkBroadcastReceiver networkBroadcastReceiver) {
            // Fills the receiver's location service and configuration manager, the same pair
            // ConnectivityReceiver gets.
            injectNetworkBroadcastReceiver(networkBroadcastReceiver);
        }

        /**
         * Gets a new ControlManager, a new ReminderController and a new UserQueueController on
         * every call; the history service, user, bus, analytics, impression handler and selector
         * are the shared singletons.
         */
        private CardViewHolder injectCardViewHolder(CardViewHolder instance) {
            CardViewHolder_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            CardViewHolder_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            CardViewHolder_MembersInjector.injectBus(instance, provideBusProvider.get());
            CardViewHolder_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            CardViewHolder_MembersInjector.injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
            // controlManager() builds its own reminder and queue controllers, so they are separate
            // objects from the ones this holder receives below.
            CardViewHolder_MembersInjector.injectControlManager(instance, controlManager());
            CardViewHolder_MembersInjector.injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
            CardViewHolder_MembersInjector.injectReminderController(instance, reminderController());
            CardViewHolder_MembersInjector.injectUserQueueController(instance, userQueueController());
            return instance;
        }

        private StripViewHolder injectStripViewHolder(StripViewHolder instance) {
            // Only the shared repository is set; the holder's StripAdapter is filled through
            // inject(StripViewHolder.StripAdapter).
            StripViewHolder_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            return instance;
        }

        private PlayListCardViewHolder injectPlayListCardViewHolder(PlayListCardViewHolder instance) {
            // The same bus, history service and current user that CardViewHolder gets are set
            // here, but without the controllers.
            PlayListCardViewHolder_MembersInjector.injectBus(instance, provideBusProvider.get());
            PlayListCardViewHolder_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            PlayListCardViewHolder_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            return instance;
        }

        private BadgeAppUiViewFragmentAdapter injectBadgeAppUiViewFragmentAdapter(BadgeAppUiViewFragmentAdapter instance) {
            // The base adapter's child fragment factory is set before the badge adapter's own
            // members.
            AppUiViewFragmentAdapter_MembersInjector.injectAppUiChildFragmentFactory(instance, provideAppUiChildFragmentFactoryProvider.get());
            BadgeAppUiViewFragmentAdapter_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            BadgeAppUiViewFragmentAdapter_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            BadgeAppUiViewFragmentAdapter_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            // The mAppContext member gets the scoped shared context, not the module's per-call
            // Context.
            BadgeAppUiViewFragmentAdapter_MembersInjector.injectMAppContext(instance, getSharedContextProvider.get());
            return instance;
        }

        private AppUiListAdapter injectAppUiListAdapter(AppUiListAdapter instance) {
            // Sets the three members declared on AbsAppUiListAdapter: the shared bus, the shared
            // analytics helper and the resources from the module.
            AbsAppUiListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
            AbsAppUiListAdapter_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AbsAppUiListAdapter_MembersInjector.injectResources(instance, SharedCommonModule_GetResourcesFactory.getResources(sharedModule));
            return instance;
        }

        private StripViewHolder.StripAdapter injectAdapter(StripViewHolder.StripAdapter instance) {
            // A StripAdapter is handled as a CardListAdapter, so it gets the same bus, analytics
            // and resources members.
            injectCardListAdapter(instance);
            return instance;
        }

        /**
         * The card list adapters (strip, inner list, playlist) get the same three members as the
         * AbsAppUiListAdapter ones.
         */
        private void injectCardListAdapter(CardListAdapter instance) {
            // The three fields are set directly; the resources come from the module factory at
            // each call, while the bus and analytics helper are shared.
            instance.bus = provideBusProvider.get();
            instance.analyticsHelper = provideAnalyticsHelperProvider.get();
            instance.resources = SharedCommonModule_GetResourcesFactory.getResources(sharedModule);
        }

        private PlaylistManager.AppUiPlaylistAdapter injectAppUiPlaylistAdapter(PlaylistManager.AppUiPlaylistAdapter instance) {
            // The playlist adapter goes through AbsAppUiListAdapter's injector, so its members
            // match those of AppUiListAdapter.
            AbsAppUiListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
            AbsAppUiListAdapter_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AbsAppUiListAdapter_MembersInjector.injectResources(instance, SharedCommonModule_GetResourcesFactory.getResources(sharedModule));
            return instance;
        }

        @Override
        public void inject(AppUiFragmentViewModel appUiFragmentViewModel) {
            // Runs the private injector, which leaves the view model unchanged.
            injectAppUiFragmentViewModel(appUiFragmentViewModel);
        }

        @Override
        public void inject(OkHttp3ClientFactory okHttp3ClientFactory) {
            // Only the Context provider is set, so the factory reads the Context when it needs it.
            injectOkHttp3ClientFactory(okHttp3ClientFactory);
        }

        @Override
        public void inject(AppUiAudienceFilter appUiAudienceFilter) {
            // Sets the current user and a Context obtained from the module.
            injectAppUiAudienceFilter(appUiAudienceFilter);
        }

        @Override
        public void inject(UserAgentInterceptor userAgentInterceptor) {
            // Sets only the client name, which is read from AreenaModule at injection time.
            injectUserAgentInterceptor(userAgentInterceptor);
        }

        @Override
        public void inject(RetryWithDelay retryWithDelay) {
            // Sets only the Context, obtained from the module at injection time.
            injectRetryWithDelay(retryWithDelay);
        }

        @Override
        public void inject(RequestInterceptorBuilder requestInterceptorBuilder) {
            // Sets the language, app id and key as providers and resolves the user, Context and
            // configuration manager at once.
            injectRequestInterceptorBuilder(requestInterceptorBuilder);
        }

        @Override
        public void inject(Utils utils) {
            // Hands the Utils setup a mix of values and providers, as described at its private
            // injector.
            injectUtils(utils);
        }

        @Override
        public void inject(CookieUtils cookieUtils) {
            // Passes preferences read now, a Context provider and the shared id provider to the
            // CookieUtils setup.
            injectCookieUtils(cookieUtils);
        }

        @Override
        public void inject(AdobeHeartbeatWrapper adobeHeartbeatWrapper) {
            // Sets up the heartbeat wrapper with the shared heartbeat scheduler and analytics
            // helper.
            injectAdobeHeartbeatWrapper(adobeHeartbeatWrapper);
        }

        @Override
        public void inject(ShareReceiver shareReceiver) {
            // Sets only the shared analytics helper on the receiver.
            injectShareReceiver(shareReceiver);
        }

        @Override
        public void inject(AreenaLoginService areenaLoginService) {
            // Sets the login service's nine members; see its private injector.
            injectAreenaLoginService(areenaLoginService);
        }

        @Override
        public void inject(DismissReminderNotificationBroadcast dismissReminderNotificationBroadcast) {
            // Sets only the shared analytics helper on the broadcast receiver.
            injectDismissReminderNotificationBroadcast(dismissReminderNotificationBroadcast);
        }

        @Override
        public void inject(AreenaWebViewActivity areenaWebViewActivity) {
            // Sets the base activity's analytics member and then the web view activity's own
            // members.
            injectAreenaWebViewActivity(areenaWebViewActivity);
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            // Only the base activity's analytics helper is set; SettingsActivity has no other
            // members here.
            injectSettingsActivity(settingsActivity);
        }

        @Override
        public void inject(AreenaBaseActivity areenaBaseActivity) {
            // Sets the analytics helper that every AreenaBaseActivity subclass receives.
            injectAreenaBaseActivity(areenaBaseActivity);
        }

        @Override
        public void inject(CastControlFragment castControlFragment) {
            // Sets the five AppUiFragment members, then the cast fragment's three.
            injectCastControlFragment(castControlFragment);
        }

        @Override
        public void inject(SearchResultsFragment searchResultsFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectSearchResultsFragment(searchResultsFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectSearchFragment(searchFragment);
        }

        @Override
        public void inject(CastSubControlFragment castSubControlFragment) {
            // Sets only the shared bus.
            injectCastSubControlFragment(castSubControlFragment);
        }

        @Override
        public void inject(AppUiListChildFragment appUiListChildFragment) {
            // Sets the AppUiFragment members and then a new ControlManager.
            injectAppUiListChildFragment(appUiListChildFragment);
        }

        @Override
        public void inject(AppUiViewFragment appUiViewFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectAppUiViewFragment(appUiViewFragment);
        }

        @Override
        public void inject(RecentFindingsFragment recentFindingsFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectRecentFindingsFragment(recentFindingsFragment);
        }

        @Override
        public void inject(AppUiViewWebViewFragment appUiViewWebViewFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectAppUiViewWebViewFragment(appUiViewWebViewFragment);
        }

        @Override
        public void inject(SearchViewModel searchViewModel) {
            // Sets the search helper, the contextual service and a new RecentSearches.
            injectSearchViewModel(searchViewModel);
        }

        @Override
        public void inject(SplashViewModel splashViewModel) {
            // Sets the splash view model's login, analytics, consent, configuration manager and a
            // new loader.
            injectSplashViewModel(splashViewModel);
        }

        @Override
        public void inject(AppUiNotificationView appUiNotificationView) {
            // Sets the Picasso attributes, the login service and a new ControlManager.
            injectAppUiNotificationView(appUiNotificationView);
        }

        @Override
        public void inject(NavigatorsView navigatorsView) {
            // Sets only the shared analytics helper.
            injectNavigatorsView(navigatorsView);
        }

        @Override
        public void inject(PlayerPlaylistView playerPlaylistView) {
            // Sets only the shared bus.
            injectPlayerPlaylistView(playerPlaylistView);
        }

        @Override
        public void inject(TrailerPlayerView trailerPlayerView) {
            // Sets the heartbeat configuration, the media service and the analytics helper.
            injectTrailerPlayerView(trailerPlayerView);
        }

        @Override
        public void inject(CardViewHolder cardViewHolder) {
            // Routes to the card holder injector, which builds a new ControlManager and new
            // controllers for each holder.
            injectCardViewHolder(cardViewHolder);
        }

        @Override
        public void inject(StripViewHolder stripViewHolder) {
            // Routes to the strip holder injector, which sets only the shared repository.
            injectStripViewHolder(stripViewHolder);
        }

        @Override
        public void inject(PlayListCardViewHolder playListCardViewHolder) {
            // Routes to the play list card holder injector: shared bus, history service and
            // current user.
            injectPlayListCardViewHolder(playListCardViewHolder);
        }

        @Override
        public void inject(BadgeAppUiViewFragmentAdapter badgeAppUiViewFragmentAdapter) {
            // Routes to the badge adapter injector, which sets base-class members first.
            injectBadgeAppUiViewFragmentAdapter(badgeAppUiViewFragmentAdapter);
        }

        @Override
        public void inject(AppUiListAdapter appUiListAdapter) {
            // Routes to the AbsAppUiListAdapter path.
            injectAppUiListAdapter(appUiListAdapter);
        }

        @Override
        public void inject(StripViewHolder.StripAdapter adapter) {
            // Routes to the card list adapter path through injectAdapter.
            injectAdapter(adapter);
        }

        @Override
        public void inject(PlaylistManager.AppUiPlaylistAdapter appUiPlaylistAdapter) {
            // Routes to the AbsAppUiListAdapter path.
            injectAppUiPlaylistAdapter(appUiPlaylistAdapter);
        }

        @Override
        public void inject(ContentLoader contentLoader) {
            // Sets the content loader's six shared members.
            injectContentLoader(contentLoader);
        }

        @Override
        public void inject(CustomMediaController customMediaController) {
            // Sets only the shared bus.
            injectCustomMediaController(customMediaController);
        }

        @Override
        public void inject(CastController castController) {
            // Sets the cast controller's eight members; see its private injector.
            injectCastController(castController);
        }

        @Override
        public void inject(CastQueueManager castQueueManager) {
            // Sets only the shared bus.
            injectCastQueueManager(castQueueManager);
        }

        @Override
        public void inject(CastPlaylistManager castPlaylistManager) {
            // Sets only the bus declared on the PlaylistManager base.
            injectCastPlaylistManager(castPlaylistManager);
        }

        @Override
        public void inject(AppUiViewPlaylistManager appUiViewPlaylistManager) {
            // Sets the PlaylistManager bus, then the playlist manager's repository, login service
            // and analytics helper.
            injectAppUiViewPlaylistManager(appUiViewPlaylistManager);
        }

        @Override
        public void inject(ScaleDetector scaleDetector) {
            // Same injector as injectScaleDetector, so both entry points give identical results.
            injectScaleDetectorMembers(scaleDetector);
        }

        @Override
        public void inject(RecyclerInitializer recyclerInitializer) {
            // Same injector as injectRecyclerInitializer; either entry point may be used.
            injectRecyclerInitializerMembers(recyclerInitializer);
        }

        @Override
        public void inject(BootReceiver bootReceiver) {
            // Sets only the shared analytics helper.
            injectBootReceiver(bootReceiver);
        }

        @Override
        public void inject(fi.melrivia.areena.receiver.ConnectivityReceiver connectivityReceiver) {
            // Sets the same two members as NetworkBroadcastReceiver, the shared location service
            // and configuration manager, here through ConnectivityReceiver's own injector.
            fi.melrivia.areena.receiver.ConnectivityReceiver_MembersInjector.injectLocationsApiService(connectivityReceiver, locationsApiServiceProvider.get());
            fi.melrivia.areena.receiver.ConnectivityReceiver_MembersInjector.injectConfigurationManager(connectivityReceiver, configurationManagerProvider.get());
        }

        @Override
        public void inject(PersistentChildViewModelCardsDialogModal persistentChildViewModelCardsDialogModal) {
            // Sets only the shared selector.
            injectPersistentChildViewModelCardsDialogModal(persistentChildViewModelCardsDialogModal);
        }

        @Override
        public void inject(PersistentChildAppUiViewDialogModal persistentChildAppUiViewDialogModal) {
            // Sets only the shared selector.
            injectPersistentChildAppUiViewDialogModal(persistentChildAppUiViewDialogModal);
        }

        @Override
        public void inject(AreenaApplication areenaApplication) {
            // Sets the Application's four members; see its private injector.
            injectAreenaApplication(areenaApplication);
        }

        @Override
        public void inject(AreenaFcmListenerService areenaFcmListenerService) {
            // Sets the FCM listener's nine members; see its private injector.
            injectAreenaFcmListenerService(areenaFcmListenerService);
        }

        @Override
        public void inject(NotificationLegacyService notificationLegacyService) {
            // Gives the service a newly built notification helper.
            injectNotificationLegacyService(notificationLegacyService);
        }

        @Override
        public void inject(NotificationJobService notificationJobService) {
            // Gives the job service its own newly built notification helper.
            injectNotificationJobService(notificationJobService);
        }

        @Override
        public void inject(AppUiAppBarView appUiAppBarView) {
            // Sets only the shared Picasso attributes.
            injectAppUiAppBarView(appUiAppBarView);
        }

        @Override
        public void inject(SongListFragment songListFragment) {
            // Sets only the shared song provider.
            injectSongListFragment(songListFragment);
        }

        @Override
        public void inject(fi.melrivia.areena.ui.fragment.NowPlayingFragment nowPlayingFragment) {
            // Sets the AppUiFragment members and the shared song provider.
            injectNowPlayingFragment(nowPlayingFragment);
        }

        @Override
        public void inject(AreenaPlayerActivity areenaPlayerActivity) {
            // Sets the player activity's members in three layers; see its private injector.
            injectAreenaPlayerActivity(areenaPlayerActivity);
        }

        @Override
        public void inject(CarouselImageFragment carouselImageFragment) {
            // Sets only the shared Picasso attributes.
            injectCarouselImageFragment(carouselImageFragment);
        }

        @Override
        public void inject(TutorialActivity tutorialActivity) {
            // Sets the base activity's analytics member, then the user, login service and
            // preferences.
            injectTutorialActivity(tutorialActivity);
        }

        @Override
        public void inject(AudioPlayerQueueManager audioPlayerQueueManager) {
            // Sets a new queue controller and the shared episode, API, AppUi, repository and bus
            // members.
            injectAudioPlayerQueueManager(audioPlayerQueueManager);
        }

        @Override
        public void inject(MiniPlayerFragment miniPlayerFragment) {
            // Sets the AppUiFragment members and then the mini player's own members.
            injectMiniPlayerFragment(miniPlayerFragment);
        }

        @Override
        public void inject(AppUiActivity appUiActivity) {
            // Sets the activity's seventeen members; see its private injector.
            injectAppUiActivity(appUiActivity);
        }

        @Override
        public void inject(AreenaPlayerService areenaPlayerService) {
            // Sets the player service's members; see its private injector.
            injectAreenaPlayerService(areenaPlayerService);
        }

        @Override
        public void inject(AppUiActivityFragment appUiActivityFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectAppUiActivityFragment(appUiActivityFragment);
        }

        @Override
        public void inject(LoadingSpinnerFragment loadingSpinnerFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectLoadingSpinnerFragment(loadingSpinnerFragment);
        }

        @Override
        public void inject(LaunchActivity launchActivity) {
            // Sets the login service and the analytics helper.
            injectLaunchActivity(launchActivity);
        }

        @Override
        public void inject(ReminderReceiver reminderReceiver) {
            // Sets a new channel manager, a new reminder controller and the analytics helper.
            injectReminderReceiver(reminderReceiver);
        }

        @Override
        public void inject(BottomNavigationFragment bottomNavigationFragment) {
            // Sets the AppUiFragment members and then the navigation fragment's own members.
            injectBottomNavigationFragment(bottomNavigationFragment);
        }

        @Override
        public void inject(PlayQueueFragment playQueueFragment) {
            // Sets a new queue controller and the analytics helper.
            injectPlayQueueFragment(playQueueFragment);
        }

        @Override
        public void inject(ProfileFragment profileFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectProfileFragment(profileFragment);
        }

        @Override
        public void inject(AreenaMediaBrowserService areenaMediaBrowserService) {
            // Sets the media browser service's thirteen members; see its private injector.
            injectAreenaMediaBrowserService(areenaMediaBrowserService);
        }

        @Override
        public void inject(AreenaWidgetReceiver areenaWidgetReceiver) {
            // Sets the episode info provider and the analytics helper.
            injectAreenaWidgetReceiver(areenaWidgetReceiver);
        }

        @Override
        public void inject(AreenaWidgetJobIntentService areenaWidgetJobIntentService) {
            // Sets only the shared episode info provider.
            injectAreenaWidgetJobIntentService(areenaWidgetJobIntentService);
        }

        @Override
        public void inject(AreenaWidgetConfigurationActivity areenaWidgetConfigurationActivity) {
            // Sets the base activity's analytics member, then the bus and AppUiService.
            injectAreenaWidgetConfigurationActivity(areenaWidgetConfigurationActivity);
        }

        @Override
        public void inject(EpisodeListFragment episodeListFragment) {
            // Sets the AppUiFragment members and the episode info provider.
            injectEpisodeListFragment(episodeListFragment);
        }

        @Override
        public void inject(DetailsDialogFragment detailsDialogFragment) {
            // Sets the bus and a new ControlManager.
            injectDetailsDialogFragment(detailsDialogFragment);
        }

        @Override
        public void inject(AppUiDetailsFragment appUiDetailsFragment) {
            // Sets the details fragment's members; see its private injector.
            injectAppUiDetailsFragment(appUiDetailsFragment);
        }

        @Override
        public void inject(AudioBackgroundGenerator audioBackgroundGenerator) {
            // Sets the Picasso attributes and a Context obtained from the module.
            injectAudioBackgroundGenerator(audioBackgroundGenerator);
        }

        @Override
        public void inject(ViewPointerHandler viewPointerHandler) {
            // Sets only the shared episode info provider.
            injectViewPointerHandler(viewPointerHandler);
        }

        @Override
        public void inject(PlayerPointerHandler playerPointerHandler) {
            // Sets only the shared repository.
            injectPlayerPointerHandler(playerPointerHandler);
        }

        @Override
        public void inject(AreenaVideoPlayerFragment areenaVideoPlayerFragment) {
            // Sets the AppUiFragment members and then the video fragment's own three.
            injectAreenaVideoPlayerFragment(areenaVideoPlayerFragment);
        }

        @Override
        public void inject(CustomChatInputFragment customChatInputFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectCustomChatInputFragment(customChatInputFragment);
        }

        /**
         * Sets nothing: the service is created through ImpressionAnalyticsService_Factory, which
         * passes its three inputs in the constructor.
         */
        @Override
        public void inject(ImpressionAnalyticsService impressionAnalyticsService) {
        }

        @Override
        public void inject(MiniPlayerViewModel miniPlayerViewModel) {
            // Sets the mini player view model's members; see its private injector.
            injectMiniPlayerViewModel(miniPlayerViewModel);
        }

        @Override
        public void inject(AreenaPlayerViewModel areenaPlayerViewModel) {
            // Sets the player view model's members; see its private injector.
            injectAreenaPlayerViewModel(areenaPlayerViewModel);
        }

        @Override
        public void inject(ProfileViewModel profileViewModel) {
            // Runs the private injector, which leaves the view model unchanged.
            injectProfileViewModel(profileViewModel);
        }

        @Override
        public void inject(AppUiViewModel appUiViewModel) {
            // Runs the private injector, which leaves the view model unchanged.
            injectAppUiViewModel(appUiViewModel);
        }

        @Override
        public void inject(CookieConsentViewModel cookieConsentViewModel) {
            // Runs the private injector, which leaves the view model unchanged.
            injectCookieConsentViewModel(cookieConsentViewModel);
        }

        @Override
        public void inject(AppUiEpgFragment appUiEpgFragment) {
            // Sets only the five members shared by AppUiFragment subclasses.
            injectAppUiEpgFragment(appUiEpgFragment);
        }

        /**
         * Sets nothing: areenaUserQueueController() passes the repository, episode info and
         * analytics through the constructor.
         */
        @Override
        public void inject(AreenaUserQueueController areenaUserQueueController) {
        }

        @Override
        public void inject(ImageAppUiViewFragmentAdapter imageAppUiViewFragmentAdapter) {
            // Sets the base adapter's factory, then the image adapter's own members.
            injectImageAppUiViewFragmentAdapter(imageAppUiViewFragmentAdapter);
        }

        /**
         * Sets nothing: reviewController() passes the Context through the constructor.
         */
        @Override
        public void inject(ReviewController reviewController) {
        }

        @Override
        public void inject(AppUiEpgViewModel appUiEpgViewModel) {
            // Sets the contextual service and the configuration manager.
            injectAppUiEpgViewModel(appUiEpgViewModel);
        }

        /**
         * Sets nothing: PlayerParamsController_Factory passes the Context through the constructor.
         */
        @Override
        public void inject(PlayerParamsController playerParamsController) {
        }

        /**
         * Sets nothing: SlugProvider_Factory passes the API service through the constructor.
         */
        @Override
        public void inject(SlugProvider slugProvider) {
        }

        private NetworkBroadcastReceiver injectNetworkBroadcastReceiver(NetworkBroadcastReceiver instance) {
            // Both members are the component's singletons, so every receiver shares one location
            // service and one configuration manager.
            NetworkBroadcastReceiver_MembersInjector.injectLocationsApiService(instance, locationsApiServiceProvider.get());
            NetworkBroadcastReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
            return instance;
        }

        /**
         * The view model factory (app/di/ViewModelFactoryModule) hands these values to the view
         * model's constructor, so nothing is left to set here; the same holds for ProfileViewModel,
         * AppUiViewModel and CookieConsentViewModel.
         */
        private AppUiFragmentViewModel injectAppUiFragmentViewModel(AppUiFragmentViewModel instance) {
            return instance;
        }

        private OkHttp3ClientFactory injectOkHttp3ClientFactory(OkHttp3ClientFactory instance) {
            // Passes the provider itself, so the factory obtains the Context only when it calls
            // get().
            OkHttp3ClientFactoryHolder_MembersInjector.injectSetup(instance, getContextProvider);
            return instance;
        }

        private AppUiAudienceFilter injectAppUiAudienceFilter(AppUiAudienceFilter instance) {
            // The Context comes from the module at injection time; the current user is the shared
            // one.
            AppUiAudienceFilter_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiAudienceFilter_MembersInjector.injectAppContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            return instance;
        }

        private UserAgentInterceptor injectUserAgentInterceptor(UserAgentInterceptor instance) {
            // Reads the client name from AreenaModule at injection time; the request header
            // configuration reads it through a lambda.
            UserAgentInterceptor_MembersInjector.injectClientName(instance, AreenaModule_ProvideClient$areena_productionPlayReleaseFactory.provideClient$areena_productionPlayRelease(areenaModule));
            return instance;
        }

        private RetryWithDelay injectRetryWithDelay(RetryWithDelay instance) {
            // The Context is fetched from the module for each injection.
            RetryWithDelay_MembersInjector.injectContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            return instance;
        }

        private RequestInterceptorBuilder injectRequestInterceptorBuilder(RequestInterceptorBuilder instance) {
            // Language, app id and key are passed as unscoped providers, so each get() by the
            // builder re-reads preferences and the test-API flag.
            RequestInterceptorBuilder_MembersInjector.injectLanguage(instance, provideLanguageProvider);
            RequestInterceptorBuilder_MembersInjector.injectClient(instance, AreenaModule_ProvideClient$areena_productionPlayReleaseFactory.provideClient$areena_productionPlayRelease(areenaModule));
            RequestInterceptorBuilder_MembersInjector.injectApiAppId(instance, provideAreenaApiAppIdProvider);
            RequestInterceptorBuilder_MembersInjector.injectApiAppKey(instance, provideAreenaApiAppKeyProvider);
            RequestInterceptorBuilder_MembersInjector.injectAppContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            // The current user and configuration manager are resolved now and are the shared
            // singletons.
            RequestInterceptorBuilder_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            RequestInterceptorBuilder_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
            return instance;
        }

        private Utils injectUtils(Utils instance) {
            // DoubleCheck.lazy wraps the unscoped preferences provider, so this Utils setup reads
            // SharedPreferences once, on first use, and then keeps it. App info, the user and the
            // id are resolved now; the analytics, app id, key and configuration manager stay
            // providers.
            UtilsInfoHolder_MembersInjector.injectSetUp(instance, iAppInfo(), DoubleCheck.lazy(getSharedPreferencesProvider), getContextProvider, currentUserProvider.get(), provideAnalyticsHelperProvider, provideAreenaApiAppIdProvider, provideAreenaApiAppKeyProvider, configurationManagerProvider, provideIdProvider.get());
            return instance;
        }

        private CookieUtils injectCookieUtils(CookieUtils instance) {
            // SharedPreferences is obtained now, at injection time, while the Context stays a
            // provider read later.
            CookieUtilsInfoHolder_MembersInjector.injectSetUp(instance, sharedPreferences(), getContextProvider, provideIdProvider.get());
            return instance;
        }

        private AdobeHeartbeatWrapper injectAdobeHeartbeatWrapper(AdobeHeartbeatWrapper instance) {
            // The scheduler and the analytics helper are both the shared instances, resolved now.
            AdobeHeartbeatWrapper_MembersInjector.injectSetup(instance, provideHeartbeatSchedulerProvider.get(), provideAnalyticsHelperProvider.get());
            return instance;
        }

        private ShareReceiver injectShareReceiver(ShareReceiver instance) {
            // The analytics helper is the shared instance.
            ShareReceiver_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private AreenaLoginService injectAreenaLoginService(AreenaLoginService instance) {
            // The bus, analytics, login API, Areena API, AppUi service, history service and user
            // manager are shared instances; the Context and preferences are obtained from the
            // module at injection time.
            AreenaLoginService_MembersInjector.injectBus(instance, provideBusProvider.get());
            AreenaLoginService_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AreenaLoginService_MembersInjector.injectAppContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            AreenaLoginService_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
            // The login API service is resolved here, so its first injection builds it with the
            // language, app id and key providers.
            AreenaLoginService_MembersInjector.injectLoginApiService(instance, loginApiServiceProvider.get());
            AreenaLoginService_MembersInjector.injectAreenaApiService(instance, areenaApiServiceProvider.get());
            AreenaLoginService_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            AreenaLoginService_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            AreenaLoginService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
            return instance;
        }

        private DismissReminderNotificationBroadcast injectDismissReminderNotificationBroadcast(DismissReminderNotificationBroadcast instance) {
            // The analytics helper is the shared instance.
            DismissReminderNotificationBroadcast_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private AreenaWebViewActivity injectAreenaWebViewActivity(AreenaWebViewActivity instance) {
            // The AreenaBaseActivity member is set first, then the web view activity's own three.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            // The player activity comes from AreenaModule for each injection.
            AreenaWebViewActivity_MembersInjector.injectPlayerActivity(instance, AreenaModule_ProvidePlayerActivity$areena_productionPlayReleaseFactory.providePlayerActivity$areena_productionPlayRelease(areenaModule));
            AreenaWebViewActivity_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AreenaWebViewActivity_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            return instance;
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            // Only the base activity's member is set.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private AreenaBaseActivity injectAreenaBaseActivity(AreenaBaseActivity instance) {
            // The analytics helper is the shared instance.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private CastControlFragment injectCastControlFragment(CastControlFragment instance) {
            // The five AppUiFragment members are set first; the cast fragment then gets the cast
            // controller, the Picasso attributes and the media service.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            CastControlFragment_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            CastControlFragment_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            // Resolving the media service here builds it, on first use, from the media app id and
            // key providers.
            CastControlFragment_MembersInjector.injectMediaApiService(instance, mediaApiServiceProvider.get());
            return instance;
        }

        private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private SearchFragment injectSearchFragment(SearchFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private CastSubControlFragment injectCastSubControlFragment(CastSubControlFragment instance) {
            // The bus is the shared instance.
            CastSubControlFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private ControlManager injectControlManager(ControlManager instance) {
            // The login service, update states, analytics, repository and impression handler are
            // shared; the reminder and queue controllers are new for each manager.
            ControlManager_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            ControlManager_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            ControlManager_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            ControlManager_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            // Each ControlManager gets a newly built ReminderController, separate from any other
            // consumer's.
            ControlManager_MembersInjector.injectReminderController(instance, reminderController());
            ControlManager_MembersInjector.injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
            // Each ControlManager gets a newly built UserQueueController wrapping its own
            // AreenaUserQueueController.
            ControlManager_MembersInjector.injectUserQueueController(instance, userQueueController());
            return instance;
        }

        private AppUiListChildFragment injectAppUiListChildFragment(AppUiListChildFragment instance) {
            // The AppUiFragment members are set first, then the list fragment gets a new
            // ControlManager.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            // Each list fragment gets its own ControlManager with its own controllers.
            AppUiListChildFragment_MembersInjector.injectControlManager(instance, controlManager());
            return instance;
        }

        private AppUiViewFragment injectAppUiViewFragment(AppUiViewFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private RecentFindingsFragment injectRecentFindingsFragment(RecentFindingsFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private AppUiViewWebViewFragment injectAppUiViewWebViewFragment(AppUiViewWebViewFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
            // The search helper and contextual service are shared; the recent searches object is
            // new for this view model.
            SearchViewModel_MembersInjector.injectSearchHelper(instance, searchHelperProvider.get());
            SearchViewModel_MembersInjector.injectContextualService(instance, contextualServiceProvider.get());
            // A new RecentSearches over the scoped shared context.
            SearchViewModel_MembersInjector.injectRecentSearches(instance, recentSearches());
            return instance;
        }

        private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
            // The login service, analytics helper, consent manager and configuration manager are
            // shared.
            SplashViewModel_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            SplashViewModel_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            SplashViewModel_MembersInjector.injectCookieConsentManager(instance, cookieConsentManagerProvider.get());
            SplashViewModel_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
            // The loader is new but holds the same configuration manager set just above, so what
            // it loads reaches the view model through that shared manager.
            SplashViewModel_MembersInjector.injectConfigurationLoader(instance, configurationLoader());
            return instance;
        }

        private AppUiNotificationView injectAppUiNotificationView(AppUiNotificationView instance) {
            // The Picasso attributes and login service are shared; the ControlManager is new for
            // this view.
            AppUiNotificationView_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            AppUiNotificationView_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiNotificationView_MembersInjector.injectControlManager(instance, controlManager());
            return instance;
        }

        private NavigatorsView injectNavigatorsView(NavigatorsView instance) {
            // The analytics helper is the shared instance.
            NavigatorsView_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private PlayerPlaylistView injectPlayerPlaylistView(PlayerPlaylistView instance) {
            // The bus is the shared instance.
            PlayerPlaylistView_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private TrailerPlayerView injectTrailerPlayerView(TrailerPlayerView instance) {
            // The heartbeat configuration, media service and analytics helper are shared
            // instances.
            TrailerPlayerView_MembersInjector.injectMediaHeartbeatConfig(instance, provideMediaHeartBeatConfigProvider.get());
            TrailerPlayerView_MembersInjector.injectMediaApiService(instance, mediaApiServiceProvider.get());
            TrailerPlayerView_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private ContentLoader injectContentLoader(ContentLoader instance) {
            // The history service, update states, analytics helper, repository, API service and
            // bus are shared.
            ContentLoader_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            ContentLoader_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            ContentLoader_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            // The repository is the same one the other injectors hand out, so cached or loaded
            // data is shared.
            ContentLoader_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            ContentLoader_MembersInjector.injectAreenaApiService(instance, areenaApiServiceProvider.get());
            ContentLoader_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private CustomMediaController injectCustomMediaController(CustomMediaController instance) {
            // The bus is the shared instance.
            CustomMediaController_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private CastController injectCastController(CastController instance) {
            // The Picasso attributes, history service, bus, episode info, AppUi service and
            // repository are shared; preferences and the Context are obtained from the module now.
            CastController_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            CastController_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            CastController_MembersInjector.injectBus(instance, provideBusProvider.get());
            CastController_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            CastController_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            CastController_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
            CastController_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            CastController_MembersInjector.injectAppContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            return instance;
        }

        private CastQueueManager injectCastQueueManager(CastQueueManager instance) {
            // The bus is the shared instance.
            CastQueueManager_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private CastPlaylistManager injectCastPlaylistManager(CastPlaylistManager instance) {
            // Only the PlaylistManager base member is set.
            PlaylistManager_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private AppUiViewPlaylistManager injectAppUiViewPlaylistManager(AppUiViewPlaylistManager instance) {
            // The base bus is set first, then the repository, login service and analytics helper.
            PlaylistManager_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiViewPlaylistManager_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            AppUiViewPlaylistManager_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiViewPlaylistManager_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private ScaleDetector injectScaleDetectorMembers(ScaleDetector instance) {
            // The bus and analytics helper are the shared instances.
            ScaleDetector_MembersInjector.injectBus(instance, provideBusProvider.get());
            ScaleDetector_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private RecyclerInitializer injectRecyclerInitializerMembers(RecyclerInitializer instance) {
            // Only the ControlManager is new; the repository, bus, analytics, impression handler,
            // update states and selector are shared.
            RecyclerInitializer_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            RecyclerInitializer_MembersInjector.injectBus(instance, provideBusProvider.get());
            RecyclerInitializer_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            RecyclerInitializer_MembersInjector.injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
            RecyclerInitializer_MembersInjector.injectControlManager(instance, controlManager());
            RecyclerInitializer_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            RecyclerInitializer_MembersInjector.injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
            return instance;
        }

        private BootReceiver injectBootReceiver(BootReceiver instance) {
            BootReceiver_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private PersistentChildViewModelCardsDialogModal injectPersistentChildViewModelCardsDialogModal(PersistentChildViewModelCardsDialogModal instance) {
            // The selector is the shared instance.
            PersistentChildViewModelCardsDialogModal_MembersInjector.injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
            return instance;
        }

        private PersistentChildAppUiViewDialogModal injectPersistentChildAppUiViewDialogModal(PersistentChildAppUiViewDialogModal instance) {
            // The selector is the shared instance.
            PersistentChildAppUiViewDialogModal_MembersInjector.injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
            return instance;
        }

        private NotificationChannelManager injectNotificationChannelManager(NotificationChannelManager instance) {
            // The notification manager is obtained from the module at injection time.
            NotificationChannelManager_MembersInjector.injectNotificationManager(instance, notificationManager());
            return instance;
        }

        private AreenaApplication injectAreenaApplication(AreenaApplication instance) {
            // The channel manager and the Android Auto checker are new; the playback manager and
            // Pinpoint wrapper are shared.
            AreenaApplication_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManager());
            // Resolving the playback manager here builds it, and the cast controller and bus it
            // needs, when the Application is injected.
            AreenaApplication_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
            // Resolving the Pinpoint wrapper here builds it, together with the language manager it
            // reads.
            AreenaApplication_MembersInjector.injectPinPointWrapper(instance, pinPointWrapperProvider.get());
            // The checker is built here with a Context from the module, not through a provider
            // field.
            AreenaApplication_MembersInjector.injectAndroidAutoConnectionChecker(instance, new AndroidAutoConnectionChecker(SharedCommonModule_GetContextFactory.getContext(sharedModule)));
            return instance;
        }

        private AreenaFcmListenerService injectAreenaFcmListenerService(AreenaFcmListenerService instance) {
            // The repository, Picasso attributes, login service, user, AppUi service and Pinpoint
            // wrapper are shared; the helper and channel manager are new.
            AreenaFcmListenerService_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            AreenaFcmListenerService_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            // The helper is new but wraps the shared analytics helper and Pinpoint wrapper.
            AreenaFcmListenerService_MembersInjector.injectNotificationServiceHelper(instance, notificationServiceHelper());
            // Obtained from the module now; the channel manager below looks up its own
            // notification manager.
            AreenaFcmListenerService_MembersInjector.injectNotificationManager(instance, notificationManager());
            AreenaFcmListenerService_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManager());
            AreenaFcmListenerService_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AreenaFcmListenerService_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AreenaFcmListenerService_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            AreenaFcmListenerService_MembersInjector.injectPinPointWrapper(instance, pinPointWrapperProvider.get());
            return instance;
        }

        private NotificationLegacyService injectNotificationLegacyService(NotificationLegacyService instance) {
            // A new helper for each injection, built from new alarm and notification managers.
            NotificationLegacyService_MembersInjector.injectNotificationServiceHelper(instance, notificationServiceHelper());
            return instance;
        }

        private NotificationJobService injectNotificationJobService(NotificationJobService instance) {
            // A new helper for each injection, like the legacy service's.
            NotificationJobService_MembersInjector.injectNotificationServiceHelper(instance, notificationServiceHelper());
            return instance;
        }

        private AppUiAppBarView injectAppUiAppBarView(AppUiAppBarView instance) {
            // The Picasso attributes are the shared instance.
            AppUiAppBarView_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            return instance;
        }

        private SongListFragment injectSongListFragment(SongListFragment instance) {
            // The song provider is the shared instance.
            SongListFragment_MembersInjector.injectSongProvider(instance, songProvider.get());
            return instance;
        }

        private AreenaPlayerActivity injectAreenaPlayerActivity(AreenaPlayerActivity instance) {
            // Members are set in order: AreenaBaseActivity, then AbstractPlayerActivity, then
            // AreenaPlayerActivity.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AbstractPlayerActivity_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            AbstractPlayerActivity_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            AbstractPlayerActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
            AbstractPlayerActivity_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AbstractPlayerActivity_MembersInjector.injectShareService(instance, shareServiceProvider.get());
            // contentRestrictionManager() and restrictionFormatter() further down each ask the
            // module for a formatter, so the activity ends up with two separately obtained
            // formatters, one inside the manager.
            AreenaPlayerActivity_MembersInjector.injectContentRestrictionManager(instance, contentRestrictionManager());
            AreenaPlayerActivity_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            AreenaPlayerActivity_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            AreenaPlayerActivity_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            AreenaPlayerActivity_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
            // A new ControlManager with its own reminder and queue controllers, separate from the
            // reminder controller set below.
            AreenaPlayerActivity_MembersInjector.injectControlManager(instance, controlManager());
            AreenaPlayerActivity_MembersInjector.injectAppUiRetrofitAdapter(instance, provideAppUiRetrofitAdapterProvider.get());
            // A new ReminderController, not the one held by the ControlManager above.
            AreenaPlayerActivity_MembersInjector.injectReminderController(instance, reminderController());
            AreenaPlayerActivity_MembersInjector.injectAreenaApiService(instance, areenaApiServiceProvider.get());
            AreenaPlayerActivity_MembersInjector.injectRestrictionFormatter(instance, restrictionFormatter());
            return instance;
        }

        /**
         * The Picasso attributes are the shared instance.
         */
        private CarouselImageFragment injectCarouselImageFragment(CarouselImageFragment instance) {
            CarouselImageFragment_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            return instance;
        }

        private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
            // The base activity member is set first; preferences are obtained from the module at
            // injection time.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            TutorialActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            TutorialActivity_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            TutorialActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
            return instance;
        }

        private AudioPlayerQueueManager injectAudioPlayerQueueManager(AudioPlayerQueueManager instance) {
            // A new queue controller; the episode info, API, AppUi service, repository and bus are
            // shared.
            AudioPlayerQueueManager_MembersInjector.injectAreenaUserQueueController(instance, areenaUserQueueController());
            AudioPlayerQueueManager_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            AudioPlayerQueueManager_MembersInjector.injectAreenaApiService(instance, areenaApiServiceProvider.get());
            AudioPlayerQueueManager_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            AudioPlayerQueueManager_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            AudioPlayerQueueManager_MembersInjector.injectBus(instance, provideBusProvider.get());
            return instance;
        }

        private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
            // The AppUiFragment members are set first, then the mini player's own.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            MiniPlayerFragment_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            MiniPlayerFragment_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            MiniPlayerFragment_MembersInjector.injectSongProvider(instance, songProvider.get());
            // The miniplayer bus is the same RxBus already set by the base injectBus, so both
            // members refer to one object.
            MiniPlayerFragment_MembersInjector.injectMiniplayerBus(instance, provideBusProvider.get());
            MiniPlayerFragment_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            MiniPlayerFragment_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            MiniPlayerFragment_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
            return instance;
        }

        private AppUiActivity injectAppUiActivity(AppUiActivity instance) {
            // The base activity member is set first, then the activity's own members.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiActivity_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            AppUiActivity_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            AppUiActivity_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiActivity_MembersInjector.injectContextualService(instance, contextualServiceProvider.get());
            // A new notification helper built from new alarm and notification managers.
            AppUiActivity_MembersInjector.injectNotificationServiceHelper(instance, notificationServiceHelper());
            AppUiActivity_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            AppUiActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiActivity_MembersInjector.injectSlugProvider(instance, slugProvider.get());
            AppUiActivity_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            // The reminder and review controllers and the queue controller below are new; the
            // other members are shared.
            AppUiActivity_MembersInjector.injectReminderController(instance, reminderController());
            AppUiActivity_MembersInjector.injectReviewController(instance, reviewController());
            AppUiActivity_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
            AppUiActivity_MembersInjector.injectAreenaUserQueueController(instance, areenaUserQueueController());
            AppUiActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
            AppUiActivity_MembersInjector.injectPinPointWrapper(instance, pinPointWrapperProvider.get());
            return instance;
        }

        private AreenaPlayerService injectAreenaPlayerService(AreenaPlayerService instance) {
            // The AbstractPlayerService members are set first, then AreenaPlayerService's own
            // three.
            AbstractPlayerService_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            AbstractPlayerService_MembersInjector.injectBus(instance, provideBusProvider.get());
            AbstractPlayerService_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AbstractPlayerService_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            AbstractPlayerService_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AbstractPlayerService_MembersInjector.injectMediaApiService(instance, mediaApiServiceProvider.get());
            AbstractPlayerService_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            AbstractPlayerService_MembersInjector.injectMediaHeartbeatConfig(instance, provideMediaHeartBeatConfigProvider.get());
            AbstractPlayerService_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            AbstractPlayerService_MembersInjector.injectSearchHelper(instance, searchHelperProvider.get());
            // A new queue controller for the service; the params controller and feature flag
            // manager are shared.
            AreenaPlayerService_MembersInjector.injectAreenaUserQueueController(instance, areenaUserQueueController());
            AreenaPlayerService_MembersInjector.injectPlayerParamsController(instance, playerParamsControllerProvider.get());
            // The same FeatureFlagManager that the consent UI repository and the player view model
            // reach.
            AreenaPlayerService_MembersInjector.injectFeatureFlagManager(instance, featureFlagStoreProvider.get());
            return instance;
        }

        private AppUiActivityFragment injectAppUiActivityFragment(AppUiActivityFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private LoadingSpinnerFragment injectLoadingSpinnerFragment(LoadingSpinnerFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
            // Both members are set through LaunchActivity's own injector, not through
            // AreenaBaseActivity's.
            LaunchActivity_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            LaunchActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private ReminderReceiver injectReminderReceiver(ReminderReceiver instance) {
            // The channel manager and reminder controller are new; the analytics helper is shared.
            ReminderReceiver_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManager());
            ReminderReceiver_MembersInjector.injectReminderController(instance, reminderController());
            ReminderReceiver_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private BottomNavigationFragment injectBottomNavigationFragment(BottomNavigationFragment instance) {
            // The AppUiFragment members are set first, then the navigation fragment's own members.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            BottomNavigationFragment_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            // The fragment's own update states and current user are the same singletons the base
            // injector set just above.
            BottomNavigationFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            BottomNavigationFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            return instance;
        }

        private PlayQueueFragment injectPlayQueueFragment(PlayQueueFragment instance) {
            // A new queue controller; the analytics helper is shared.
            PlayQueueFragment_MembersInjector.injectAreenaUserQueueController(instance, areenaUserQueueController());
            PlayQueueFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private fi.melrivia.areena.ui.fragment.NowPlayingFragment injectNowPlayingFragment(fi.melrivia.areena.ui.fragment.NowPlayingFragment instance) {
            // The AppUiFragment members are set first, then the song provider.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            fi.melrivia.areena.ui.fragment.NowPlayingFragment_MembersInjector.injectSongProvider(instance, songProvider.get());
            return instance;
        }

        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private AreenaMediaBrowserService injectAreenaMediaBrowserService(AreenaMediaBrowserService instance) {
            // Every member is shared except the configuration loader, which is new.
            AreenaMediaBrowserService_MembersInjector.injectAreenaApiService(instance, areenaApiServiceProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectSearchHelper(instance, searchHelperProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectPlayerParamsController(instance, playerParamsControllerProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectCookieConsentManager(instance, cookieConsentManagerProvider.get());
            AreenaMediaBrowserService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
            // The new loader shares the configuration manager set just above.
            AreenaMediaBrowserService_MembersInjector.injectConfigurationLoader(instance, configurationLoader());
            AreenaMediaBrowserService_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private AreenaWidgetReceiver injectAreenaWidgetReceiver(AreenaWidgetReceiver instance) {
            // The episode info provider and analytics helper are the shared instances.
            AreenaWidgetReceiver_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            AreenaWidgetReceiver_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            return instance;
        }

        private AreenaWidgetJobIntentService injectAreenaWidgetJobIntentService(AreenaWidgetJobIntentService instance) {
            // The episode info provider is the shared instance.
            AreenaWidgetJobIntentService_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            return instance;
        }

        private AreenaWidgetConfigurationActivity injectAreenaWidgetConfigurationActivity(AreenaWidgetConfigurationActivity instance) {
            // The base activity member is set first, then the bus and AppUiService.
            AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AreenaWidgetConfigurationActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
            AreenaWidgetConfigurationActivity_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            return instance;
        }

        private EpisodeListFragment injectEpisodeListFragment(EpisodeListFragment instance) {
            // The AppUiFragment members are set first, then the episode info provider.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            EpisodeListFragment_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            return instance;
        }

        private DetailsDialogFragment injectDetailsDialogFragment(DetailsDialogFragment instance) {
            // The bus is shared; the ControlManager is new.
            DetailsDialogFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            DetailsDialogFragment_MembersInjector.injectControlManager(instance, controlManager());
            return instance;
        }

        private AppUiDetailsFragment injectAppUiDetailsFragment(AppUiDetailsFragment instance) {
            // The AppUiFragment members are set first, then the details fragment's own ten.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            AppUiDetailsFragment_MembersInjector.injectShareService(instance, shareServiceProvider.get());
            AppUiDetailsFragment_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            // The restriction manager, ControlManager, reminder and queue controllers and both
            // toggle utilities are new; the share service, episode info, cast controller and
            // Picasso attributes are shared.
            AppUiDetailsFragment_MembersInjector.injectContentRestrictionManager(instance, contentRestrictionManager());
            AppUiDetailsFragment_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            AppUiDetailsFragment_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            AppUiDetailsFragment_MembersInjector.injectControlManager(instance, controlManager());
            AppUiDetailsFragment_MembersInjector.injectReminderController(instance, reminderController());
            AppUiDetailsFragment_MembersInjector.injectUserQueueController(instance, userQueueController());
            AppUiDetailsFragment_MembersInjector.injectFavoriteToggleUtils(instance, favoriteToggleUtils());
            AppUiDetailsFragment_MembersInjector.injectNotificationToggleUtils(instance, notificationToggleUtils());
            return instance;
        }

        private AudioBackgroundGenerator injectAudioBackgroundGenerator(AudioBackgroundGenerator instance) {
            // The Context is obtained from the module at injection time.
            AudioBackgroundGenerator_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            AudioBackgroundGenerator_MembersInjector.injectContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            return instance;
        }

        private ViewPointerHandler injectViewPointerHandler(ViewPointerHandler instance) {
            // The episode info provider is the shared instance.
            ViewPointerHandler_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            return instance;
        }

        private PlayerPointerHandler injectPlayerPointerHandler(PlayerPointerHandler instance) {
            // The repository is the shared instance.
            PlayerPointerHandler_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
            return instance;
        }

        private AreenaVideoPlayerFragment injectAreenaVideoPlayerFragment(AreenaVideoPlayerFragment instance) {
            // The AppUiFragment members are set first, then the track manager, playback manager
            // and media service.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            AreenaVideoPlayerFragment_MembersInjector.injectMediaTrackManager(instance, mediaTrackManagerProvider.get());
            AreenaVideoPlayerFragment_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
            AreenaVideoPlayerFragment_MembersInjector.injectMediaApiService(instance, mediaApiServiceProvider.get());
            return instance;
        }

        private CustomChatInputFragment injectCustomChatInputFragment(CustomChatInputFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private MiniPlayerViewModel injectMiniPlayerViewModel(MiniPlayerViewModel instance) {
            // Every member is shared except the background loader, which is new for this view
            // model.
            MiniPlayerViewModel_MembersInjector.injectPlayerParamsController(instance, playerParamsControllerProvider.get());
            MiniPlayerViewModel_MembersInjector.injectAppUiService(instance, provideAppUiServiceProvider.get());
            MiniPlayerViewModel_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            MiniPlayerViewModel_MembersInjector.injectHistoryService(instance, provideHistoryServiceProvider.get());
            MiniPlayerViewModel_MembersInjector.injectSongProvider(instance, songProvider.get());
            MiniPlayerViewModel_MembersInjector.injectEpisodeInfoProvider(instance, getEpisodeInfoProvider.get());
            MiniPlayerViewModel_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            MiniPlayerViewModel_MembersInjector.injectShareService(instance, shareServiceProvider.get());
            MiniPlayerViewModel_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            MiniPlayerViewModel_MembersInjector.injectBus(instance, provideBusProvider.get());
            MiniPlayerViewModel_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
            MiniPlayerViewModel_MembersInjector.injectMiniplayerBackgroundImageLoader(instance, miniPlayerBackgroundLoader());
            return instance;
        }

        private AreenaPlayerViewModel injectAreenaPlayerViewModel(AreenaPlayerViewModel instance) {
            // The Context and resources are obtained from the module; the toggle utilities and
            // ControlManager are new; the other members are shared.
            AreenaPlayerViewModel_MembersInjector.injectApplicationContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            AreenaPlayerViewModel_MembersInjector.injectResources(instance, SharedCommonModule_GetResourcesFactory.getResources(sharedModule));
            AreenaPlayerViewModel_MembersInjector.injectFavoriteToggleUtils(instance, favoriteToggleUtils());
            AreenaPlayerViewModel_MembersInjector.injectNotificationToggleUtils(instance, notificationToggleUtils());
            AreenaPlayerViewModel_MembersInjector.injectBus(instance, provideBusProvider.get());
            // The command subject is the one created for this component.
            AreenaPlayerViewModel_MembersInjector.injectPlayerCommandSubject(instance, providePlayerCommandSubjectProvider.get());
            AreenaPlayerViewModel_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AreenaPlayerViewModel_MembersInjector.injectControlManager(instance, controlManager());
            AreenaPlayerViewModel_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AreenaPlayerViewModel_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AreenaPlayerViewModel_MembersInjector.injectCastController(instance, provideCastControllerProvider.get());
            AreenaPlayerViewModel_MembersInjector.injectFeatureFlagManager(instance, featureFlagStoreProvider.get());
            return instance;
        }

        private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
            // Returns the instance unchanged; see the note on injectAppUiFragmentViewModel.
            return instance;
        }

        private AppUiViewModel injectAppUiViewModel(AppUiViewModel instance) {
            return instance;
        }

        private CookieConsentViewModel injectCookieConsentViewModel(CookieConsentViewModel instance) {
            return instance;
        }

        private AppUiEpgFragment injectAppUiEpgFragment(AppUiEpgFragment instance) {
            // The same five AppUiFragment members, all shared singletons.
            AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
            AppUiFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
            AppUiFragment_MembersInjector.injectLoginService(instance, provideLoginManagerProvider.get());
            AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
            AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
            return instance;
        }

        private ImageAppUiViewFragmentAdapter injectImageAppUiViewFragmentAdapter(ImageAppUiViewFragmentAdapter instance) {
            // The base adapter's child fragment factory is set first, then the image adapter's
            // Picasso attributes, Context and selector.
            AppUiViewFragmentAdapter_MembersInjector.injectAppUiChildFragmentFactory(instance, provideAppUiChildFragmentFactoryProvider.get());
            ImageAppUiViewFragmentAdapter_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
            ImageAppUiViewFragmentAdapter_MembersInjector.injectAppContext(instance, SharedCommonModule_GetContextFactory.getContext(sharedModule));
            ImageAppUiViewFragmentAdapter_MembersInjector.injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
            return instance;
        }

        private AppUiEpgViewModel injectAppUiEpgViewModel(AppUiEpgViewModel instance) {
            // The contextual service and configuration manager are the shared instances.
            AppUiEpgViewModel_MembersInjector.injectContextualService(instance, contextualServiceProvider.get());
            AppUiEpgViewModel_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
            return instance;
        }
    }
}
