/*
 * Declares the Dagger component that builds the app's object graph from SharedModule and
 * AreenaModule and injects members into Android classes and helpers. Each inject method takes an
 * instance that the framework or other code already created. It fills that instance's
 * @Inject-annotated fields and methods from the graph, so it has to run before the object reads
 * those members. The interface also extends four other injector interfaces. The one generated
 * component therefore serves callers that only know SharedAutoInjector or SharedInjector, and
 * AppComponentProvider and SharedAutoComponentProvider reach it by casting the same graph object.
 */
package fi.melrivia.areena.dagger

import dagger.Component
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.AppUiViewModel
import fi.melrivia.areena.appui.epg.AppUiEpgFragment
import fi.melrivia.areena.appui.epg.AppUiEpgViewModel
import fi.melrivia.areena.appui.epg.ImageAppUiViewFragmentAdapter
import fi.melrivia.areena.appui.fragment.AppUiActivityFragment
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment
import fi.melrivia.areena.appui.fragment.LoadingSpinnerFragment
import fi.melrivia.areena.appui.fragment.ProfileFragment
import fi.melrivia.areena.appui.fragment.ProfileViewModel
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import fi.melrivia.areena.appui.fragment.miniplayer.PlayQueueFragment
import fi.melrivia.areena.areenacore.dagger.AreenaCoreInjector
import fi.melrivia.areena.auto.AreenaMediaBrowserService
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.controller.ReviewController
import fi.melrivia.areena.notification.AreenaFcmListenerService
import fi.melrivia.areena.notification.NotificationJobService
import fi.melrivia.areena.notification.NotificationLegacyService
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.player.AudioPlayerQueueManager
import fi.melrivia.areena.playerparams.PlayerParamsController
import fi.melrivia.areena.pointer.PlayerPointerHandler
import fi.melrivia.areena.pointer.ViewPointerHandler
import fi.melrivia.areena.receiver.AreenaWidgetReceiver
import fi.melrivia.areena.reminder.ReminderReceiver
import fi.melrivia.areena.service.AreenaWidgetJobIntentService
import fi.melrivia.areena.ui.LaunchActivity
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity
import fi.melrivia.areena.ui.activity.TutorialActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel
import fi.melrivia.areena.ui.carousel.CarouselImageFragment
import fi.melrivia.areena.ui.fragment.CustomChatInputFragment
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment
import fi.melrivia.areena.ui.fragment.EpisodeListFragment
import fi.melrivia.areena.ui.playerfragment.AreenaVideoPlayerFragment
import fi.melrivia.areena.ui.songlist.SongListFragment
import fi.melrivia.areena.ui.view.AppUiAppBarView
import fi.melrivia.areena.util.AudioBackgroundGenerator
import fi.melrivia.areena.viewmodels.CookieConsentViewModel
import javax.inject.Singleton

/**
 * Singleton-scoped bindings are created once per component instance, so app-wide sharing holds
 * only while a single component is built and kept. SharedModule is listed here and is also
 * included by AreenaModule, and Dagger installs it once.
 */
@Singleton
@Component(modules = [SharedModule::class, AreenaModule::class])
interface AreenaInjector: AreenaCoreInjector, SharedInjector, SharedAutoInjector, ApplicationComponent {
    /**
     * Marked override because one of the inherited interfaces already declares it. Declaring it
     * again here changes nothing in behaviour but keeps every injection target listed in one
     * place.
     */
    override fun inject(areenaApplication: AreenaApplication)
    /**
     * One overload per target type. Kotlin picks the method by the static type of the argument, so
     * an instance passed under a supertype gets only that supertype's members injected.
     */
    fun inject(appUiActivity: AppUiActivity)
    fun inject(appUiViewModel: AppUiViewModel)
    fun inject(appUiEpgFragment: AppUiEpgFragment)
    fun inject(appUiEpgViewModel: AppUiEpgViewModel)
    fun inject(imageAppUiViewFragmentAdapter: ImageAppUiViewFragmentAdapter)
    fun inject(appUiActivityFragment: AppUiActivityFragment)
    fun inject(appUiDetailsFragment: AppUiDetailsFragment)
    fun inject(bottomNavigationFragment: BottomNavigationFragment)
    fun inject(loadingSpinnerFragment: LoadingSpinnerFragment)
    fun inject(profileFragment: ProfileFragment)
    fun inject(profileViewModel: ProfileViewModel)
    fun inject(miniPlayerFragment: MiniPlayerFragment)
    fun inject(miniPlayerViewModel: MiniPlayerViewModel)
    fun inject(playQueueFragment: PlayQueueFragment)
    /**
     * Also declared by SharedAutoInjector, so callers holding only that type reach this same
     * implementation.
     */
    override fun inject(areenaMediaBrowserService: AreenaMediaBrowserService)
    fun inject(areenaUserQueueController: AreenaUserQueueController)
    fun inject(reviewController: ReviewController)
    fun inject(areenaFcmListenerService: AreenaFcmListenerService)
    fun inject(notificationJobService: NotificationJobService)
    fun inject(notificationLegacyService: NotificationLegacyService)
    fun inject(areenaPlayerService: AreenaPlayerService)
    fun inject(audioPlayerQueueManager: AudioPlayerQueueManager)
    fun inject(playerParamsController: PlayerParamsController)
    fun inject(playerPointerHandler: PlayerPointerHandler)
    fun inject(viewPointerPointHandler: ViewPointerHandler)
    fun inject(areenaWidgetReceiver: AreenaWidgetReceiver)
    /**
     * Declared in an inherited interface, as with the application injector above.
     */
    override fun inject(reminderReceiver: ReminderReceiver)
    fun inject(areenaWidgetJobIntentService: AreenaWidgetJobIntentService)
    fun inject(launchActivity: LaunchActivity)
    fun inject(areenaWidgetConfigurationActivity: AreenaWidgetConfigurationActivity)
    fun inject(tutorialActivity: TutorialActivity)
    fun inject(areenaPlayerActivity: AreenaPlayerActivity)
    fun inject(areenaPlayerViewModel: AreenaPlayerViewModel)
    fun inject(carouselImageFragment: CarouselImageFragment)
    fun inject(customChatInputFragment: CustomChatInputFragment)
    fun inject(detailsDialogFragment: DetailsDialogFragment)
    fun inject(episodeListFragment: EpisodeListFragment)
    fun inject(areenaVideoPlayerFragment: AreenaVideoPlayerFragment)
    fun inject(songListFragment: SongListFragment)
    /**
     * This type and the two other fully qualified types below are named by package because they
     * are not imported above. Each method works like any other overload.
     */
    fun inject(nowPlayingFragment: fi.melrivia.areena.ui.fragment.NowPlayingFragment)
    fun inject(appUiAppbarView: AppUiAppBarView)
    fun inject(queueImageFragment: fi.melrivia.areena.ui.fragment.QueueImageFragment)
    fun inject(miniPlayerImageCarousel: fi.melrivia.areena.ui.view.MiniPlayerImageCarousel)
    fun inject(areenaAudioBackgroundGenerator: AudioBackgroundGenerator)
    /**
     * Overrides the declaration in SharedCommonInjector, which this component inherits through
     * SharedAutoInjector.
     */
    override fun inject(cookieConsentViewModel: CookieConsentViewModel)
}
