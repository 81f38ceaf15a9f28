/*
 * Fills the injectable fields of each app activity with values taken from the app-level graph held
 * in appComponent, and hands out factories for child settings, player and view model components.
 * Every inject method is a flat run of assignments, and each value is fetched from a provider or a
 * provide method at the moment the method runs. A NotificationServiceHelper, a ReviewController
 * and the player's ContentRestrictionManager are obtained inside the inject calls instead of from
 * a Provider field. Child factories receive the app component, the retained component passed in as
 * module, and this instance, so the components they create work against the same graph.
 */
package app.di

import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.RequireUserLoginActivity
import fi.melrivia.areena.controller.ReviewController
import fi.melrivia.areena.notification.NotificationServiceHelper
import fi.melrivia.areena.settings.SettingsActivity
import fi.melrivia.areena.ui.LaunchActivity
import fi.melrivia.areena.ui.activity.AbstractSplashActivity
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity
import fi.melrivia.areena.ui.activity.CommentingWebViewActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity_MembersInjector
import fi.melrivia.areena.util.ContentRestrictionManager

/**
 * Activity-level component: injects the app's activities and creates the child component builders.
 */
class ActivityComponentImpl(val appComponent: AreenaComponent, val module: ActivityRetainedComponent) : ActivityComponent() {

    /**
     * Holds this same instance so the factory methods can pass the activity component explicitly;
     * it is set during construction, before any factory method can run.
     */
    val self = this
    /**
     * The launch screen takes apiClientConfigProvider and loginService in place of the currentUser
     * and appInfo fields that the other activity injectors set.
     */
    override fun injectLaunchActivity(activity: LaunchActivity) {
        activity.loginService = appComponent.loginServiceProvider.get()
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.apiClientConfigProvider = appComponent.apiClientConfigProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
    }

    /**
     * Starts with the same four fields as injectAreenaBaseActivity, then adds the player's own
     * cast, history, bus, login, share, restriction, repository and playback dependencies.
     */
    override fun injectAreenaPlayerActivity(activity: AreenaPlayerActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
        activity.castController = appComponent.castManagerProvider.get()
        activity.episodeInfoProvider = appComponent.historyProvider.get()
        activity.bus = appComponent.busProvider.get()
        activity.loginService = appComponent.loginServiceProvider.get()
        activity.shareService = appComponent.featureRemoteProvider.get()
        // This is a separate ContentRestrictionManager built from the current configuration, not an
        // instance from a provider.
        activity.contentRestrictionManager = createApiClient()
        // The field is protected, so its generated injector (same package) sets it.
        AreenaPlayerActivity_MembersInjector.injectAppUiService(activity, appComponent.apiClientProvider.get())
        activity.appUiRepository = appComponent.appUiRepositoryProvider.get()
        activity.playbackManager = appComponent.playerProvider.get()
    }

    /**
     * This is the largest injector in this class: besides the four shared base fields, it wires
     * history, notifications, reminders, reviews, the playback queue, configuration and the
     * pinpoint wrapper.
     */
    override fun injectAppUiActivity(activity: AppUiActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
        activity.castController = appComponent.castManagerProvider.get()
        activity.episodeInfoProvider = appComponent.historyProvider.get()
        activity.loginService = appComponent.loginServiceProvider.get()
        activity.contextualService = appComponent.settingsServiceProvider.get()
        // A new NotificationServiceHelper is constructed on every injection from the alarm
        // manager, notification manager, analytics helper, context and pinpoint values;
        // analyticsHelper and pinpoint are fetched again here, separately from the get calls for
        // the activity's own fields.
        activity.notificationServiceHelper = NotificationServiceHelper(AreenaComponent.provideAlarmManager(appComponent), appComponent.provideNotificationManager(), appComponent.analyticsHelperProvider.get(), appComponent.contextProvider.get(), appComponent.pinpointProvider.get())
        activity.historyService = appComponent.historyServiceProvider.get()
        activity.bus = appComponent.busProvider.get()
        activity.slugProvider = appComponent.broadcastProviderProvider.get()
        // provideReminderScheduler and providePlaybackController are methods on the app component
        // rather than Provider fields, so the app component decides what they return.
        activity.reminderController = appComponent.provideReminderScheduler()
        // ReviewController is also constructed afresh for each activity instance.
        activity.reviewController = ReviewController(appComponent.contextProvider.get())
        activity.playbackManager = appComponent.playerProvider.get()
        activity.areenaUserQueueController = appComponent.providePlaybackController()
        activity.configurationManager = appComponent.configurationManagerProvider.get()
        activity.pinPointWrapper = appComponent.pinpointProvider.get()
    }

    override fun injectAreenaWebViewActivity(activity: AreenaWebViewActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
        // This assigns the player activity's Class object, not an instance, so no activity is
        // created during injection.
        activity.playerActivity = AreenaPlayerActivity::class.java
        activity.loginService = appComponent.loginServiceProvider.get()
        activity.castController = appComponent.castManagerProvider.get()
        activity.shareFeature = appComponent.shareIntentFactoryProvider.get()
        activity.cookieUtils = appComponent.recCookieManagerProvider.get()
    }

    override fun injectCommentingWebViewActivity(activity: CommentingWebViewActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
        activity.loginService = appComponent.loginServiceProvider.get()
    }

    /**
     * Only the four fields shared with injectAreenaBaseActivity are set; RequireUserLoginActivity
     * repeats the same four, and CommentingWebViewActivity adds loginService.
     */
    override fun injectSettingsActivity(activity: SettingsActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
    }

    /**
     * Each call returns a new factory bound to the app component, the retained component and this
     * activity component through self; createPlayerComponentFactory below does the same for the
     * player.
     */
    override fun createSettingsComponentFactory(): SettingsComponentFactory {
        return SettingsComponentFactory(appComponent, module, self)
    }

    override fun injectAreenaWidgetConfigurationActivity(activity: AreenaWidgetConfigurationActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
        activity.bus = appComponent.busProvider.get()
        activity.appUiService = appComponent.apiClientProvider.get()
    }

    override fun createPlayerComponentFactory(): PlayerComponentFactory {
        return PlayerComponentFactory( appComponent, module, self)
    }

    /**
     * The splash activity gets only the flag manager and the app info, without the analytics
     * helper or the current user.
     */
    override fun injectAbstractSplashActivity(activity: AbstractSplashActivity) {
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
    }

    /**
     * Most activity injectors in this class also assign these four fields themselves instead of
     * calling this method, so a field added here is not set by them.
     */
    override fun injectAreenaBaseActivity(activity: AreenaBaseActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
    }

    override fun injectRequireUserLoginActivity(activity: RequireUserLoginActivity) {
        activity.analyticsHelper = appComponent.analyticsHelperProvider.get()
        activity.currentUser = appComponent.currentUserProvider.get()
        activity.appInfo = appComponent.appInfoProvider.get()
        activity.featureFlagManager = appComponent.featureFlagStoreProvider.get()
    }

    /**
     * Each call builds a fresh ImmutableSet and ViewModelComponentBuilder and passes them to
     * Hilt's InternalFactoryFactory. The keys are hard-coded fully qualified class names, so
     * renaming or moving a listed view model class changes its name and it no longer matches this
     * set. FragmentComponentImpl delegates its own viewModelFactories here.
     */
    override fun viewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory {
        // Keys of the view models that the view model component can create
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of("fi.melrivia.areena.appui.fragment.AppUiDetailsViewModel", "fi.melrivia.areena.appui.epg.AppUiEpgViewModel", "fi.melrivia.areena.viewmodels.AppUiFragmentViewModel", "fi.melrivia.areena.appui.activity.AppUiViewModel", "fi.melrivia.areena.viewmodels.CookieConsentViewModel", "fi.melrivia.areena.viewmodels.DeviceTokenLoginViewModel", "fi.melrivia.areena.ui.tutorial.LoginTutorialViewModel", "fi.melrivia.areena.ui.login.LoginViewModel", "fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel", "fi.melrivia.areena.appui.fragment.ProfileViewModel", "fi.melrivia.areena.ui.search.SearchViewModel", "fi.melrivia.areena.settings.SettingsViewModel", "fi.melrivia.areena.ui.splash.SplashViewModel"), ViewModelComponentBuilder(appComponent, module))
    }

    /**
     * The configuration is read on each call, so a manager reflects the language and apiUrlConfig
     * that are current when it is built.
     */
    fun createApiClient(): ContentRestrictionManager {
        // This only forwards to the app component, which builds the manager;
        // injectAreenaPlayerActivity is the caller in this class.
        return appComponent.provideContentRestrictionManager()
    }
}
