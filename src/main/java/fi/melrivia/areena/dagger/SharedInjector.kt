/*
 * Declares the member-injection entry points of the shared object graph: each inject overload
 * takes one target type and fills that object's injected members. It extends SharedCommonInjector,
 * so those entry points are available as well. Callers reach it through SharedComponentProvider,
 * which casts the object graph to this type, so that graph has to implement every overload
 * declared here and in the parent.
 */
package fi.melrivia.areena.dagger

import fi.melrivia.areena.appui.ContentLoader
import fi.melrivia.areena.appui.adapter.AppUiListAdapter
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.PlayListCardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.AppUiViewFragment
import fi.melrivia.areena.appui.fragment.AppUiViewWebViewFragment
import fi.melrivia.areena.appui.fragment.adapter.BadgeAppUiViewFragmentAdapter
import fi.melrivia.areena.cast.CastController
import fi.melrivia.areena.cast.CastQueueManager
import fi.melrivia.areena.cast.CastSubControlFragment
import fi.melrivia.areena.player.TrailerPlayerView
import fi.melrivia.areena.player.playlist.AppUiViewPlaylistManager
import fi.melrivia.areena.player.playlist.CastPlaylistManager
import fi.melrivia.areena.player.playlist.PlayerPlaylistView
import fi.melrivia.areena.player.playlist.PlaylistManager
import fi.melrivia.areena.provider.SlugProvider
import fi.melrivia.areena.receiver.BootReceiver
import fi.melrivia.areena.receiver.DismissReminderNotificationBroadcast
import fi.melrivia.areena.reminder.ReminderReceiver
import fi.melrivia.areena.settings.SettingsActivity
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.ui.fragment.RecentFindingsFragment
import fi.melrivia.areena.ui.fragment.SearchFragment
import fi.melrivia.areena.ui.fragment.SearchResultsFragment
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildAppUiViewDialogModal
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildViewModelCardsDialogModal
import fi.melrivia.areena.ui.playerfragment.CastControlFragment
import fi.melrivia.areena.ui.search.SearchViewModel
import fi.melrivia.areena.ui.splash.SplashViewModel
import fi.melrivia.areena.ui.view.AppUiNotificationView
import fi.melrivia.areena.ui.view.CustomMediaController
import fi.melrivia.areena.ui.view.NavigatorsView
import fi.melrivia.areena.ui.view.ScaleDetector

/**
 * Overloads are chosen by the argument's static type, so a target held in a supertype variable
 * gets the supertype's overload; a new class that needs injection needs its own entry here.
 */
interface SharedInjector : SharedCommonInjector {
    /* Classes that can be injected by this Component */
    fun inject(target: ContentLoader)
    fun inject(target: AppUiListAdapter)
    fun inject(target: CardViewHolder)
    fun inject(target: PlayListCardViewHolder)
    /**
     * The nested adapter has its own overload, separate from the one for StripViewHolder itself.
     */
    fun inject(target: StripViewHolder.StripAdapter)
    fun inject(target: StripViewHolder)
    fun inject(target: AppUiListChildFragment)
    fun inject(target: AppUiViewFragment)
    fun inject(target: AppUiViewWebViewFragment)
    fun inject(target: BadgeAppUiViewFragmentAdapter)
    fun inject(target: CastController)
    fun inject(target: CastQueueManager)
    fun inject(target: CastSubControlFragment)
    fun inject(target: TrailerPlayerView)
    fun inject(target: AppUiViewPlaylistManager)
    fun inject(target: CastPlaylistManager)
    fun inject(target: PlayerPlaylistView)
    /**
     * Only the nested adapter is listed here; PlaylistManager itself has no overload, unlike
     * AppUiViewPlaylistManager and CastPlaylistManager.
     */
    fun inject(target: PlaylistManager.AppUiPlaylistAdapter)
    fun inject(target: SlugProvider)
    fun inject(target: BootReceiver)
    fun inject(target: DismissReminderNotificationBroadcast)
    fun inject(target: ReminderReceiver)
    fun inject(target: SettingsActivity)
    fun inject(target: RecyclerInitializer)
    fun inject(target: AreenaBaseActivity)
    fun inject(target: AreenaWebViewActivity)
    fun inject(target: RecentFindingsFragment)
    fun inject(target: SearchFragment)
    fun inject(target: SearchResultsFragment)
    fun inject(target: PersistentChildAppUiViewDialogModal)
    fun inject(target: PersistentChildViewModelCardsDialogModal)
    fun inject(target: CastControlFragment)
    fun inject(target: SearchViewModel)
    fun inject(target: SplashViewModel)
    fun inject(target: AppUiNotificationView)
    fun inject(target: CustomMediaController)
    fun inject(target: NavigatorsView)
    fun inject(target: ScaleDetector)
}
