/*
 * Runs the app's main screen: one activity whose content area holds top-level parent fragments,
 * which may hold child pages, along with a bottom navigation bar, a sliding profile panel, a
 * web-link container and a mini player. Navigation requests come from tab and menu callbacks, bus
 * events and incoming intents such as notification commands, https and custom-scheme deep links,
 * and search actions. Each request becomes a fragment transaction through BackStackManager, a
 * player-activity launch or playback through PlaybackManager. The current parent tag kept by
 * navigationStack is the shared state: back handling, search, tab selection and state restore all
 * find the visible parent by it. Intents that arrive before any parent exists wait for
 * landingSubject, and the bus is followed only between onStart and onStop.
 */
package fi.melrivia.areena.appui.activity

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.EpisodeSelectedEvent
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.event.ToolbarChangedEvent
import com.google.android.play.core.review.ReviewManagerFactory
import com.yle.webtv.R
import fi.melrivia.areena.databinding.ActivityAppUiBinding
import fi.melrivia.areena.ui.dialog.ExternalLinkDialog
import fi.melrivia.areena.event.EventHandler
import fi.melrivia.areena.AppSession
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.epg.AppUiEpgFragment
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.AppUiViewFragment
import fi.melrivia.areena.appui.fragment.LoadingSpinnerFragment
import fi.melrivia.areena.appui.fragment.ProfileFragment
import fi.melrivia.areena.appui.fragment.ToolbarContainer
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.ui.ControlManager
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiViewNavigator
import fi.melrivia.areena.appui.model.INavigable
import fi.melrivia.areena.appui.model.PackageAppUiPointer
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.cast.setupCastButton
import fi.melrivia.areena.controller.ReviewController
import fi.melrivia.areena.controller.ReviewFlowListener
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.cookie_consent.CookieConsentActivity
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.notification.NotificationServiceHelper
import fi.melrivia.areena.pinpoint.PinpointWrapper
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.player.PlaybackManager
import fi.melrivia.areena.pointer.PointerException
import fi.melrivia.areena.pointer.NavigationActions
import fi.melrivia.areena.pointer.AppPointerHandler
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.SlugProvider
import fi.melrivia.areena.reminder.ReminderController
import fi.melrivia.areena.reminder.ReminderRemoveErrorHandler
import fi.melrivia.areena.reminder.ReminderRemovedAction
import fi.melrivia.areena.reminder.SetReminderTask
import fi.melrivia.areena.reminder.ReminderSetAction
import fi.melrivia.areena.reminder.ReminderSetErrorHandler
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.ToastNotifier
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.fragment.SearchFragment
import fi.melrivia.areena.ui.runtimepermission.RequestPermissionActivity
import fi.melrivia.areena.ui.search.SearchViewModel
import fi.melrivia.areena.ui.tutorial.TutorialPageActivity
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.BackStackManager
import fi.melrivia.areena.util.NavigationUtil
import fi.melrivia.areena.util.Utils
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.interfaces.ICustomStackActivity
import fi.melrivia.areena.interfaces.INavigator
import org.joda.time.DateTime
import org.joda.time.Days
import permission.PermissionType
import fi.melrivia.areena.search.SearchQuery
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import timber.log.Timber

/**
 * Implements the navigator, bottom-navigation, mini-player, toolbar, toast-host and
 * navigation-action callbacks itself, so fragments and helpers call back into this one instance.
 * The injected fields are lateinit, and reading one before injection has filled it throws
 * UninitializedPropertyAccessException.
 */
class AppUiActivity :
	HiltInjectedActivity(),
	INavigator,
	BottomNavigationFragment.Listener,
	MiniPlayerFragment.MiniPlayerListener,
	ICustomStackActivity,
	ToolbarChangedEvent.ToolbarChangedEventListener,
	ToastNotifier.Host,
	NavigationActions,
	ControlManager.OnOperationFailedListener {

	/**
	 * Checked before local playback: while a cast session is connected, media goes to the cast
	 * device. onPause stops casting and onResume pauses cast playback.
	 */
	@Inject
	lateinit var castController: AbstractCastController

	@Inject
	lateinit var episodeInfoProvider: EpisodeInfoProvider

	@Inject
	lateinit var loginService: AbstractLoginService

	@Inject
	lateinit var contextualService: ContextualService

	@Inject
	lateinit var notificationServiceHelper: NotificationServiceHelper

	@Inject
	lateinit var historyService: HistoryService

	@Inject
	lateinit var bus: RxBus

	@Inject
	lateinit var slugProvider: SlugProvider

	@Inject
	lateinit var reminderController: ReminderController

	/**
	 * Keeps the string preferences 'opens_0', 'lastreviewshown' and 'reviewVersion' that onCreate
	 * and the review check in onResume read and write.
	 */
	@Inject
	lateinit var reviewController: ReviewController

	@Inject
	lateinit var playbackManager: PlaybackManager

	@Inject
	lateinit var areenaUserQueueController: AreenaUserQueueController

	/**
	 * Checked in onStart (loaded) and onResume (valid config). Either failure forwards the current
	 * intent to the splash activity and finishes this one.
	 */
	@Inject
	lateinit var configurationManager: ConfigurationManager

	@Inject
	lateinit var pinPointWrapper: PinpointWrapper

	@Inject
	lateinit var picassoAttributesProvider: fi.melrivia.areena.provider.PicassoAttributesProvider

	/**
	 * Tracks which top-level fragment tag is the current parent. Almost every navigation, back and
	 * restore path reads or sets that tag. A null tag means no parent has been shown yet, which
	 * makes handleIntent park deep links until landing.
	 */
	private val navigationStack = BackStackManager()

	/** Tag of the top-level fragment whose stack is shown (read by the details background click). */
	val currentParentTag: String? get() = navigationStack.currentParentTag

	/**
	 * Each parked intent waits for the next emission here. Only the first emission after
	 * subscribing releases it, because of take(1).
	 */
	internal val landingSubject = rx.subjects.PublishSubject.create<Any>()

	/**
	 * Holds one-off loads such as pointer handling, program views, deep-link lookups and
	 * search-history saves. onStop clears it, which unsubscribes all of them, so results that
	 * arrive after the activity stops are dropped rather than acted on.
	 */
	private val subscriptions = rx.subscriptions.CompositeSubscription()

	/**
	 * Each of these four holds one long-lived stream, so it can be replaced or cancelled on its
	 * own: bus events (onStart to onStop), the parked landing intent, the latest playback request,
	 * and mini-player visibility (onResume to onPause).
	 */
	private var busSubscription: rx.Subscription? = null
	private var landingSubscription: rx.Subscription? = null
	private var playbackSubscription: rx.Subscription? = null
	private var resumeSubscription: rx.Subscription? = null

	/**
	 * Set by the guide and program-view deep links so the next onResumeFragments skips restoring
	 * the saved parent. onResumeFragments resets it to false on every call.
	 */
	private var skipResumeRestore = false

	/**
	 * Read after a media-context change to decide whether the new context's landing page is
	 * opened.
	 */
	private var skipLandingNavigation = false

	/**
	 * The waiting dialog shown while handleItemsLink loads an item. It is kept so that the load
	 * result, its error path or onStop can dismiss it, and it is nulled each time.
	 */
	private var participantsDialog: ExternalLinkDialog? = null

	/**
	 * Tag of the page last opened through navigateToBottomNavigationView. navigateTo compares it
	 * with the landing tag before it writes an activator's title to the app bar.
	 */
	var currentBottomTag: String? = null

	/**
	 * Last toolbar state. It is saved and restored with the instance state, re-applied in
	 * onResume, and its homeButtonState decides what onOptionsItemSelected does.
	 */
	private var currentToolbarEvent: ToolbarChangedEvent? = null

	/**
	 * Set in onCreate and nulled after onDestroy. Most methods dereference it with !!, so they
	 * must only run between those two points.
	 */
	internal var binding: ActivityAppUiBinding? = null

	/**
	 * Holds the state that must survive recreation: intentHandled, restoredParentTag,
	 * profileVisible, hasCheckedLanding, appBarShown and the saved-state flag isRestored.
	 */
	val viewModel: AppUiViewModel by viewModels()

	/**
	 * Shared with the search pages. Its query is reset to an empty SearchQuery whenever a search
	 * page is popped, a tab holding one is reselected, or the media context changes.
	 */
	val searchViewModel: SearchViewModel by viewModels()

	/**
	 * Carries the selected card and the visibility flag that the Compose reminder dialog built in
	 * onCreate observes. onReminderClicked writes both.
	 */
	val reminderDialogViewModel: ReminderDialogViewModel by viewModels()

	/**
	 * Receives bus events on the main thread while the activity is started (see onStart).
	 * handleItemsLink also calls it directly to reuse the same episode routing.
	 */
	private val busEventHandler = object : EventHandler() {
		// A non-autoplay selection opens the details page. Autoplay opens the on-demand player
		// with -1, the same value handleSchemeIntent uses when a link has no seek parameter.
		override fun onEpisodeSelectedEvent(playerOrSeriesViewRequestedEvent: EpisodeSelectedEvent) {
			if (!playerOrSeriesViewRequestedEvent.isAutoPlay) {
				navigateToDetails(playerOrSeriesViewRequestedEvent.itemId)
			} else {
				openPlayer(playerOrSeriesViewRequestedEvent.itemId, -1)
			}
		}

		override fun onPointerActivatedEvent(pointerActivatedEvent: PointerActivatedEvent) {
			timber.log.Timber.d("onPointerActivatedEvent %s", pointerActivatedEvent)
			val viewModelCard: ViewModelCard? = pointerActivatedEvent.card
			// A card picked from search results is first stored in recent searches on the io
			// scheduler. When the save completes, performSearch is called on the main thread. This
			// runs even when the event carries no pointer.
			if (pointerActivatedEvent.isSearchResult) {
				val model = searchViewModel
				val searchHistory = model.recentSearches
				timber.log.Timber.d("saveCard() card=" + viewModelCard?.title)
				subscriptions.add(searchHistory.saveCard(viewModelCard)
					.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe({ model.performSearch() }, { throwable: Throwable -> timber.log.Timber.e(throwable, throwable.message) }))
			}
			// Without a pointer there is nothing to open, so handling stops after the possible
			// history save.
			val appUiPointer: AppUiPointer = pointerActivatedEvent.pointer ?: return
			// Pointers that name a native app are opened as an ACTION_VIEW of their uri, by
			// whatever app resolves it. A failure, such as no app handling the uri, is only
			// logged.
			if (appUiPointer.nativeApp != null) {
				try {
					startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUiPointer.uri)))
				} catch (e: Exception) {
					timber.log.Timber.e(e, e.message)
				}
			} else {
				handlePointer(appUiPointer, viewModelCard, viewModelCard?.title)
			}
		}

		override fun onSetMediaEvent(setMediaEvent: SetMediaEvent) {
			timber.log.Timber.d("onSetMediaEvent %s", setMediaEvent)
			// Media set while the activity is paused is ignored entirely, not queued for later.
			if (isPaused) return
			// With a cast session, the item goes to the cast device at the event's start position.
			// Otherwise only non-TV devices open a player, and only for video items.
			if (castController.isCastConnected) {
				val manager = playbackManager
				val mediaInfo = setMediaEvent.card
				manager.playItemInChromecast(mediaInfo, setMediaEvent.startPosition)
			} else if (!AreenaApplication.application.isTelevision) {
				val mediaInfo = setMediaEvent.card
				analyticsHelper.trackNextPageView = false
				if (mediaInfo.isVideo == true) {
					var id = mediaInfo.id
					var live = mediaInfo.isLive
					// A pointer uri can redirect the player. When it has both an id and a type
					// other than 'player', its id replaces the card's id, and the item counts as
					// live exactly when the type is 'service'. For example, a pointer of type
					// 'service' with id X opens the live player for X even when the card itself is
					// not live.
					if (mediaInfo.pointerUri != null) {
						val pointer = AppUiPointer.withUri(mediaInfo.pointerUri!!, mediaInfo.pointerType)
						if (pointer.id != null && pointer.type != null && "player" != pointer.type) {
							id = pointer.id
							live = "service" == pointer.type
						}
					}
					if (live) {
						openLivePlayer(id)
					} else {
						openPlayer(id, -1)
					}
				}
			}
		}
	}

	override fun onMiniPlayerStateChanged(state: Int) {}

	override fun onMenuRefreshed() {}

	/**
	 * Startup order matters here. The back callback is registered first, then the app-open
	 * counters, the layout and Compose content, then the fragments and intent handling, and last
	 * the coroutines that follow login, queue and context changes.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered with this activity as owner and always enabled, the callback replaces the
		// default back behaviour while the activity is at least STARTED. Steps are tried in order,
		// and the first that applies ends handling: close the profile panel, close a web-link
		// page, pop the current parent's top child, switch to another parent still in the back
		// stack, and finally finish when only the landing page is left.
		onBackPressedDispatcher.addCallback(this, true) {
			timber.log.Timber.d("onBackPressed()")

			if (hideProfileFragment()) {
				return@addCallback
			}

			// A page in the web-link container sits above the content. Removing it reveals the
			// current parent again, so the toolbar is refreshed from the parent's last child when
			// that child owns a toolbar, otherwise from the parent itself.
			val webLinkFragment = supportFragmentManager.findFragmentById(R.id.weblink_container)
			if (webLinkFragment != null && webLinkFragment.isAdded) {
				supportFragmentManager.beginTransaction().remove(webLinkFragment).commit()
				val currentParent = supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
				if (currentParent != null) {
					val lastChild = currentParent.childFragmentManager.fragments.lastOrNull()
					if (lastChild is ToolbarContainer) {
						lastChild.updateToolbar()
					} else {
						(currentParent as? ToolbarContainer)?.updateToolbar()
					}
				}
				return@addCallback
			}

			// The parent shown when back was pressed, or else whatever fills the content
			// container. backStackCount is read at the same moment for the landing check at the
			// end.
			val fragment: Fragment? =
				supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
					?: supportFragmentManager.findFragmentById(R.id.content)

			val backStackCount = supportFragmentManager.backStackEntryCount

			val fragmentManager = supportFragmentManager
			timber.log.Timber.d("popStack()")
			val parent = fragmentManager.findFragmentByTag(navigationStack.currentParentTag)
				?: fragmentManager.findFragmentById(R.id.content)
			if (parent != null) {
				// Stores the tag of the fragment actually found, so if the lookup fell back to the
				// content container, the stack now tracks that fragment's tag.
				navigationStack.setCurrentParentTag(parent.tag, "popStack()")
			}
			val childFragmentManager = parent?.childFragmentManager

			// Pops the topmost child of the current parent, if any
			val popFragment = if (!isFinishing && !isDestroyed) {
				// Only added children count. Removing a search page also empties the search query.
				// The last hidden child, if there is one, is shown again and resumed by a direct
				// onResume call; with none left, the parent itself is resumed. While the activity
				// is finishing or destroyed, popFragment is true so nothing further is tried.
				val lastAdded = childFragmentManager?.fragments?.lastOrNull { it.isAdded }
				if (childFragmentManager != null && lastAdded != null) {
					if (lastAdded is SearchFragment) {
						searchViewModel.query.postValue(SearchQuery("", false))
					}
					val transaction = childFragmentManager.beginTransaction()
					transaction.remove(lastAdded)
					val lastHidden = childFragmentManager.fragments.lastOrNull { it.isHidden }
					if (lastHidden != null) {
						transaction.show(lastHidden)
						lastHidden.onResume()
					} else {
						parent.onResume()
					}
					transaction.commit()
					refreshBottomNavigation()
					true
				} else {
					refreshBottomNavigation()
					false
				}
			} else {
				true
			}

			// When nothing was popped, the parent is swapped for another one still in the back
			// stack: first the last-added list-child fragment, then the last-added other
			// AppUiFragment. showParentFragment hides a landing parent but removes any other
			// parent.
			val updatedFragment = if (popFragment) {
				true
			} else {
				val lastParent = fragmentManager.fragments.lastOrNull { it is AppUiListChildFragment }
				val shownBiggest = if (lastParent != null) {
					if (parent != lastParent && parent != null &&
						navigationStack.isFragmentInBackStack(fragmentManager, lastParent)
					) {
						showParentFragment(fragmentManager, parent, lastParent, "showParentFragmentWithBiggestIndex()")
						true
					} else {
						refreshBottomNavigation()
						false
					}
				} else {
					false
				}
				if (shownBiggest) {
					true
				} else if (parent != null) {
					val previousParent = fragmentManager.fragments.lastOrNull {
						it is AppUiFragment && it != parent && navigationStack.isFragmentInBackStack(fragmentManager, it)
					}
					if (previousParent != null) {
						showParentFragment(fragmentManager, parent, previousParent, "showPreviousParentFragment()")
						true
					} else {
						refreshBottomNavigation()
						false
					}
				} else {
					refreshBottomNavigation()
					false
				}
			}

			// Finishing is only considered when nothing was popped or swapped and the parent at
			// press time is the landing page.
			if (!updatedFragment && fragment != null && isLandingTag(fragment.tag)) {
				// With a back-stack count other than 1, the activity still finishes unless some
				// entry's name equals the tag of a fragment not tagged exactly 'landing' (a
				// case-sensitive match). Example: entries 'landing' and 'search' with a fragment
				// tagged 'search' present keep the activity open. A count of 0 also reaches this
				// loop, which then runs zero times and finishes.
				if (backStackCount != 1) {
					val manager = supportFragmentManager
					var hasBackStackParent = false
					for (index in 0 until manager.backStackEntryCount) {
						val nonLanding = manager.fragments.filter { !it.tag.equals("landing", false) }
						val match = nonLanding.firstOrNull {
							val tag = it.tag
							tag != null && tag == manager.getBackStackEntryAt(index).name
						}
						if (match != null) {
							hasBackStackParent = true
							break
						}
					}
					if (!hasBackStackParent) {
						finish()
					}
				} else {
					// last entry in the back stack
					finish()
				}
			}
		}
		timber.log.Timber.v("%s onCreate", "AppUiActivity")

		// Counted only until AppSession.appStartTracked is set, which happens in onResume's
		// consent callback. Two counters are kept. The first is in ReviewController's store, where
		// a missing or non-numeric value counts as 0, and the review prompt reads it. The second
		// is in shared preferences and is read by the marketing promo.
		if (!AppSession.appStartTracked) {
			val currentOpens: Int =
				(reviewController.getPreference("opens_0").toIntOrNull() ?: 0) + 1
			timber.log.Timber.d("addAppOpen currentOpens: %s", currentOpens)
			reviewController.addPreference("opens_0", currentOpens.toString())

			val prefs = viewModel.sharedPreferences
			val appOpens = prefs.getInt("current_app_opens", 0)
			prefs.edit().putInt("current_app_opens", appOpens + 1).apply()
		}

		// The cast context is set up here, before onCreateOptionsMenu wires the cast button into
		// the app bar.
		castController.initCastContext(applicationContext)

		val appBinding = ActivityAppUiBinding.inflate(layoutInflater)
		binding = appBinding
		setContentView(appBinding.root)
		// Before Android 11, the root coordinator is padded at the top by the status-bar inset.
		// The insets are returned unconsumed, so child views still receive them. From Android 11
		// on, no listener is set here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootCoordinator) { v, insets ->
				v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
				insets
			}
		}

		// The reminder dialog is drawn while the view model has a selected card, visibility is on,
		// and at least one time option remains. The options are 0, 5, 10 and 15 minutes before the
		// start, each kept only while now plus that many minutes is still before the start.
		// Example: a start 12 minutes away keeps 0, 5 and 10. A start already past gives no
		// options, so nothing is shown even with visibility on.
		findViewById<ComposeView>(R.id.compose_dialog_guide)?.setContent {
			val selectedCard = reminderDialogViewModel.selectedCard.collectAsStateWithLifecycle()
			val dialogVisible = reminderDialogViewModel.dialogVisible.collectAsStateWithLifecycle()
			val card = selectedCard.value
			if (card != null) {
				val start = DateTime(card.getAvailabilityStart())
				// Only offer reminder times that are still ahead of the start
				val minuteOptions: List<Int> = if (start.isBeforeNow) {
					emptyList()
				} else {
					val now = DateTime()
					listOf(0, 5, 10, 15).filter { minutes -> now.plusMinutes(minutes).isBefore(start) }
				}
				// 0 gets the 'at start' string and the other values get the minutes string. The
				// pairs carry string resource ids, not text.
				val options = minuteOptions.map { minutes ->
					if (minutes == 0) {
						Pair(minutes, R.string.reminder_time_start)
					} else {
						Pair(minutes, R.string.reminder_time_minutes)
					}
				}
				if (dialogVisible.value && options.isNotEmpty()) {
					AreenaTheme {
						ReminderDialogComposable(this@AppUiActivity, ArrayList(options), card)()
					}
				}
			}
		}

		// Tapping the initials circle opens or closes the profile panel. Both app-bar compositions
		// are disposed when the view tree's lifecycle owner is destroyed.
		binding!!.appbarview.initialsCircleView.apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent(`ComposableSingletons$AppUiActivityKt`.profileImageContent)
			setOnClickListener {
				toggleProfileFragment()
			}
		}

		binding!!.appbarview.toolbarContextSwitchView.apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent(`ComposableSingletons$AppUiActivityKt`.mediaContextSwitchContent)
		}

		// Only on a fresh start. After recreation the fragment manager restores the content
		// itself. resetContentFragment changes nothing unless a fragment tagged 'current' exists.
		if (savedInstanceState == null) {
			resetContentFragment()
		}

		// Reminders whose time has already passed are removed on every creation. Each stored
		// reminder must have a non-null reminderTime for this check.
		val controller = reminderController
		controller.loadReminders().forEach { reminder ->
			if (reminder.reminderTime!!.isBeforeNow) {
				controller.removeReminder(reminder)
			}
		}

		// intentHandled lives in the view model, so it survives recreation. A launch from the
		// recents screen carries the old launch intent and is skipped.
		if (!viewModel.intentHandled) {
			val wasLaunchedFromHistory = intent != null &&
				(
					(intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) !=
						0
					)
			timber.log.Timber.d("wasLaunchedFromHistory: %b", wasLaunchedFromHistory)

			if (!wasLaunchedFromHistory) {
				handleIntent(intent)
			}
		}

		// A mini player restored after recreation is a new instance, so its overlay view and alpha
		// are set again here, with the same values addMiniPlayer uses.
		val miniPlayerFragment = supportFragmentManager.findFragmentByTag("miniplayer") as MiniPlayerFragment?
		miniPlayerFragment?.let {
			it.fadingView = binding!!.miniplayerOverlay
			it.fadeAlpha = 0.8f
		}

		// The bottom navigation is added once. After recreation the fragment manager restores the
		// existing one.
		if (savedInstanceState == null) {
			val bottomNav = BottomNavigationFragment()
			supportFragmentManager.beginTransaction().replace(R.id.bottom_navigation_container, bottomNav, null).commit()
		}

		viewModel

		// A nonzero status means Play services are missing, disabled or outdated. The error dialog
		// is offered except on the one manufacturer excluded here, and getErrorDialog may return
		// null for statuses it cannot resolve.
		val apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
		val availabilityStatus = apiAvailability.isGooglePlayServicesAvailable(this)
		if (availabilityStatus != 0 && !Build.MANUFACTURER.equals("huawei", true)) {
			apiAvailability.getErrorDialog(this, availabilityStatus, 0, null)?.show()
		}

		supportFragmentManager.addOnBackStackChangedListener(
			BackStackChangeListener(this)
		)

		// Restores the toolbar state and parent tag under the keys written by onSaveInstanceState.
		// From Android 13 the typed getSerializable overload is used. When nothing was saved, the
		// event stays null.
		if (savedInstanceState != null) {
			val toolbarEvent: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				savedInstanceState.getSerializable("arg_current_toolbar_event", ToolbarChangedEvent::class.java)
			} else {
				@Suppress("DEPRECATION")
				savedInstanceState.getSerializable("arg_current_toolbar_event") as ToolbarChangedEvent?
			}
			currentToolbarEvent = toolbarEvent as? ToolbarChangedEvent
			navigationStack.setCurrentParentTag(savedInstanceState.getString("arg_current_fragment_tag"), "savedInstanceState")
		}

		// History is fetched once for a logged-in user, and errors are only logged. After that,
		// the profile icon is refreshed on every login-state emission, but only while the activity
		// is STARTED: collection stops at onStop and restarts at onStart.
		lifecycleScope.launch {
			if (currentUser.isLoggedIn()) {
				historyService.getHistoryObservable(true).subscribe({ }, { throwable: Throwable -> timber.log.Timber.e(throwable, throwable.message) })
			}
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				currentUser.isLoggedIn.collect {
					supportActionBar?.let { actionBar -> updateProfileIcon(actionBar) }
				}
			}
		}
		// Starts the login, user-queue and media-context collectors in lifecycleScope. They run
		// until the activity is destroyed.
		lifecycleScope.activityLaunchCoroutine()
	}

	/**
	 * Makes target the visible parent in place of parent. A landing parent is only hidden and
	 * stays in the manager; any other parent is removed. Afterwards the target's content loading
	 * is resumed, and the toolbar is taken from the target's last child, or from the target itself
	 * when it has no children. The bottom bar's selection and visibility are then refreshed.
	 * reason is passed to setCurrentParentTag unchanged.
	 */
	private fun showParentFragment(
		fragmentManager: androidx.fragment.app.FragmentManager,
		parent: Fragment,
		target: Fragment,
		reason: String,
	) {
		if (parent.tag.equals("landing", true)) {
			fragmentManager.beginTransaction().hide(parent).show(target).commit()
		} else {
			fragmentManager.beginTransaction().remove(parent).show(target).commit()
		}
		navigationStack.setCurrentParentTag(target.tag, reason)
		navigationStack.resumeContentLoading(target)
		if (target.childFragmentManager.fragments.isEmpty()) {
			(target as? ToolbarContainer)?.updateToolbar()
		} else {
			(target.childFragmentManager.fragments.lastOrNull() as? ToolbarContainer)?.updateToolbar()
		}
		bottomNavigationFragment()?.let {
			updateBottomNavSelection()
			it.updateVisibility()
		}
		refreshBottomNavigation()
	}

	override fun onMenuChildSelected(appUiMenuChild: AppUiMenuChildNavigator) {
		navigateTo(appUiMenuChild)
	}

	/**
	 * Routes by type. Navigators with a 'view' destination open a page or the player, navigators
	 * with any other destination go through handlePointer, and activators open features by id, of
	 * which only 'guide' is handled. Any open profile panel is closed first.
	 */
	override fun navigateTo(appUiMenuChild: INavigable) {
		timber.log.Timber.d("navigateTo appUiMenuChild=$appUiMenuChild")
		// A page chosen in the profile menu opens in the content under the profile, so the profile closes.
		hideProfileFragment()
		when {
			appUiMenuChild is AppUiMenuChildNavigator || appUiMenuChild is AppUiViewNavigator -> {
				// Both navigator types must carry a destination here; the !! throws otherwise.
				val destination = appUiMenuChild.destination!!
				if ("view" == destination.type) {
					if (appUiMenuChild is AppUiMenuChildNavigator) {
						val tag = appUiMenuChild.tag
						// A 'play' tab starts playback instead of opening a page. On TV, the
						// program view is loaded and played through playMedia. Elsewhere, the
						// player activity opens with the pointer as its extra.
						if (tag == "play") {
							if (AreenaApplication.application.isTelevision) {
								val provider = episodeInfoProvider
								subscriptions.add(
									provider.getProgramViewFromPointer(appUiMenuChild.destination!!)
										.map { MediaPlayerCombo.from(it) }
										.subscribeOn(rx.schedulers.Schedulers.io())
										.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
										.subscribe { combo: MediaPlayerCombo -> playMedia(combo, -1) }
								)
							} else {
								analyticsHelper.trackNextPageView = false
								val intent = Intent(this, AreenaPlayerActivity::class.java)
								intent.putExtra("extra_pointer", appUiMenuChild.destination)
								super.startActivity(intent)
							}
						} else {
							// Other view tabs open a list page tagged with the navigator's tag, or
							// with its title when there is no tag. navigateToBottomNavigationView
							// then uses that tag to decide whether the page starts a new top-level
							// stack.
							val fragment = AppUiListChildFragment.newInstance(appUiMenuChild as AppUiMenuChild)
							navigateToBottomNavigationView(fragment, tag ?: appUiMenuChild.title)
						}
					} else {
						// A view navigator's page is pushed on top of the current parent, not as a
						// new bottom tab.
						navigateFromBottomTab(
							AppUiViewFragment.newInstance(appUiMenuChild.destination),
							(appUiMenuChild as AppUiViewNavigator).title
						)
					}
				} else {
					handlePointer(appUiMenuChild.destination!!, null, appUiMenuChild.title)
				}
			}
			appUiMenuChild is AppUiMenuChildActivator -> {
				val functionality = appUiMenuChild.functionality
				if (functionality?.id != null) {
					// The title is written to the app bar at once, except while the current bottom
					// tag is the landing page.
					if (appUiMenuChild.title != null && !isLandingTag(currentBottomTag)) {
						binding!!.appbarview.setTitle(ToolbarChangedEvent(title = appUiMenuChild.title))
					}
					if ("guide" == functionality.id) {
						// The guide is pushed as a page of the current parent with a null
						// argument. The guide deep link instead passes 'tv' or 'radio' and uses
						// the web-link container.
						navigationStack.addFragment(
							this,
							AppUiEpgFragment.newInstance(null),
							appUiMenuChild.title,
							supportFragmentManager,
							navigationStack.currentParentTag
						)
					} else {
						timber.log.Timber.w("TODO: handle activator %s", appUiMenuChild)
					}
				}
			}
		}
	}

	/**
	 * Simulcast cards open the live player; all other cards open the on-demand player without a
	 * start override.
	 */
	fun playCard(card: ViewModelCard) {
		if (card.isSimulcast) {
			openLivePlayer(card.id)
		} else {
			openPlayer(card.id, -1)
		}
	}

	/**
	 * A card that already has a reminder is toggled off directly. Otherwise the dialog is opened
	 * by writing to the view model, which the Compose content set up in onCreate observes.
	 */
	fun onReminderClicked(card: ViewModelCard) {
		if (card.hasReminder.get()) {
			toggleReminder(card, null)
		} else {
			timber.log.Timber.d("open reminder dialog")
			val dialogViewModel = reminderDialogViewModel
			dialogViewModel.selectedCardState.value = card
			dialogViewModel.dialogVisibleState.value = true
		}
	}

	override fun getToastContainer(): ViewGroup {
		return binding!!.inlineNotificationGuide
	}

	/**
	 * Reads the flag kept in the view model's saved state, where absent counts as false. onPause,
	 * onNewIntent and onSaveInstanceState set it, and onResumeFragments clears it.
	 */
	override val isRestored: Boolean
		get() {
		return viewModel.state.get<Boolean>("isRestored") ?: false
	}

	/**
	 * Removes the card's reminder when one exists; otherwise it sets one minutesBefore minutes
	 * ahead of the start. Cards without a reminder-or-login activator are ignored, and card.id
	 * must be non-null. Failures show a short system toast, and successes show the in-layout toast
	 * notification.
	 */
	fun toggleReminder(card: ViewModelCard, minutesBefore: Int?) {
		timber.log.Timber.d("clicked onToggleReminder")
		val reminderOrLoginActivator = card.reminderOrLoginActivator ?: return
		val controller = reminderController
		val destinationUri = reminderOrLoginActivator.destination?.uri
		val onReminderSet: (Boolean) -> Unit = { failed ->
			if (failed) {
				Toast.makeText(this, R.string.reminder_set_failed, Toast.LENGTH_SHORT).show()
			} else {
				showToastNotification(R.string.reminder_set_success_toast, R.drawable.ic_ds_clock)
			}
		}
		val onReminderRemoved: (Boolean) -> Unit = { failed ->
			if (failed) {
				Toast.makeText(this, R.string.reminder_removed_failed, Toast.LENGTH_SHORT).show()
			} else {
				showToastNotification(R.string.reminder_removed_success, R.drawable.ic_ds_clock)
			}
		}
		// Permissions are requested by starting RequestPermissionActivity. The reminder is not set
		// on that tap, and nothing here retries it after the request.
		val requestPermission: (PermissionType) -> Unit = { permissionType ->
			val intent = Intent(this, RequestPermissionActivity::class.java)
			intent.putExtra("permission_type", permissionType)
			startActivity(intent)
		}
		timber.log.Timber.d("ReminderActivatorClicked")
		val id = card.id!!
		val hasReminder = controller.findReminder(id) != null
		timber.log.Timber.d("viewModelCard.id: %s", id)
		timber.log.Timber.d("hasReminder: %s", hasReminder)
		val analytics = analyticsHelper
		// The reminder is looked up a second time, and if none is found then, nothing happens. The
		// removal result is observed on the main thread and routed to ReminderRemovedAction or to
		// the error handler.
		if (hasReminder) {
			analytics.sendDevelopmentEvent("reminder-remove")
			val reminder = card.id?.let { controller.findReminder(it) }
			if (reminder != null) {
				val onError = ReminderRemoveErrorHandler(onReminderRemoved, this)
				controller.removeReminder(reminder).toCompletable()
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(ReminderRemovedAction(this, card, onReminderRemoved), { throwable: Throwable -> onError(throwable) })
			}
		} else if (minutesBefore != null) {
			val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
			if (!AppUtils.areNotificationsEnabled(this)) {
				requestPermission(PermissionType.NOTIFICATIONS)
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
				requestPermission(PermissionType.ALARMS)
			} else {
				analytics.sendDevelopmentEvent("reminder-set")
				val availabilityStart = card.getAvailabilityStart()
				val context = controller.context
				// Setting fails early through the error handler when the card has no availability
				// start (after an immediate generic toast), or when exact alarms are not allowed
				// in the controller's context. Otherwise SetReminderTask runs on the io scheduler.
				val completable: rx.Completable = if (availabilityStart == null) {
					Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
					rx.Completable.error(Exception("Reminder startDate is null for " + card.id))
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
					!(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
				) {
					rx.Completable.error(Exception("Exact Alarms restricted in app settings"))
				} else {
					rx.Completable.fromCallable(SetReminderTask(card, minutesBefore, destinationUri, controller)).subscribeOn(rx.schedulers.Schedulers.io())
				}
				val onError = ReminderSetErrorHandler(onReminderSet, this)
				completable
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(ReminderSetAction(this, card, onReminderSet), { throwable: Throwable -> onError(throwable) })
			}
		} else {
			// Reached when no reminder exists and no minutes were chosen, so neither removal nor
			// setting is possible.
			timber.log.Timber.d("ReminderActivatorClicked - Cannot set or remove reminder")
			AppUtils.instance.showGenericError()
		}
	}

	/**
	 * Opens an item from a link. A plain internal link (not external, not simulcast, no autoplay,
	 * start time -1) goes straight to the details page. Anything else shows a waiting dialog and
	 * the spinner, loads the program view, and then picks live playback, the details page, audio
	 * playback or the player activity.
	 */
	override fun handleItemsLink(itemId: String, external: Boolean, autoPlay: Boolean, isSimulcast: Boolean, startTime: Int) {
		timber.log.Timber.d("handleItemsLink() id: %s, extrenal: %s, autoplay: %s, isSimulcast: %s", itemId, external, autoPlay, isSimulcast)
		if (!external && !isSimulcast && !autoPlay && startTime == -1) {
			busEventHandler.onEpisodeSelectedEvent(EpisodeSelectedEvent(itemId))
			clearIntentData()
		} else {
			val dialog = ExternalLinkDialog()
			dialog.arguments = Bundle().apply { putInt("arg_type", 1) }
			participantsDialog = dialog
			dialog.show(supportFragmentManager, "ext-dialog")
			subscriptions.add(
				episodeInfoProvider.getProgramViewForItemId(itemId, isSimulcast, false)
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.doOnSubscribe { showSpinner(true) }
					.subscribe(
							{ view: ProgramView ->
								showSpinner(false)
								participantsDialog?.dismissAllowingStateLoss()
								participantsDialog = null
								clearIntentData()
								val combo = MediaPlayerCombo.from(view)
								// A video preferred player settles the question. Otherwise the
								// media info's isVideo flag decides, and it must be non-null.
								val isVideo = if (combo.preferredPlayer != null && combo.preferredPlayer.isMediaVideo) {
									true
								} else {
									combo.mediaInfo.isVideo!!
								}
								val isAvailableNow = view.header != null && view.header!!.isAvailableNow()
								// Simulcast audio plays live in the service; simulcast video opens
								// the live player. Otherwise, with neither autoplay nor a start
								// time, or for non-video, or when not available now, the details
								// page opens, except that autoplayed or seeked audio plays in the
								// service. Only available video with autoplay or a start time
								// opens the player. Example: an available video with seek=30 opens
								// the player at 30000; the same link for an unavailable video
								// opens details.
								if (isSimulcast) {
									if (!isVideo) {
										playLiveMedia(combo)
									} else {
										onLiveVideoStreamSelected(itemId)
									}
								} else if (!autoPlay && startTime == -1 || !isVideo || !isAvailableNow) {
									if (!autoPlay && startTime == -1 || isVideo) {
										val event = EpisodeSelectedEvent(itemId)
										// The referrer 'external' is set as the analytics context
										// before the details page opens.
										analyticsHelper.setAnalyticsContext(
											Analytics.AnalyticsObject.createContextWithReferer("external")
										)
										event.isAutoPlay = false
										busEventHandler.onEpisodeSelectedEvent(event)
									} else {
										playMedia(combo, startTime)
									}
								} else {
									openPlayer(itemId, startTime)
								}
							},
							{ _: Throwable ->
								showSpinner(false)
								// On failure the waiting dialog is dismissed and a second dialog
								// with another type argument is shown, but only while the activity
								// is neither paused nor finishing.
								participantsDialog?.dismissAllowingStateLoss()
								participantsDialog = null
								clearIntentData()
								if (!isPaused && !isFinishing) {
									val errorDialog = ExternalLinkDialog()
									errorDialog.arguments = Bundle().apply { putInt("arg_type", 2) }
									errorDialog.show(supportFragmentManager, "ext-dialog")
								}
							}
					)
			)
		}
	}

	/**
	 * Uses safe calls, so it does nothing once onDestroy has nulled the binding.
	 */
	override fun showSpinner(show: Boolean) {
		val view: View? = binding?.activitySpinner?.root
		view?.visibility = if (show) View.VISIBLE else View.GONE
	}

	/**
	 * The details page goes through the bottom-navigation path with the view id as its tag, so an
	 * id equal to a bottom tab's tag (ignoring case) would start a new top-level stack.
	 */
	override fun navigateToDetails(viewId: String?) {
		timber.log.Timber.d("navigateToDetails() viewId=" + viewId)
		val fragment = AppUiDetailsFragment.newInstance(viewId)
		navigateToBottomNavigationView(fragment, viewId)
	}

	/**
	 * A null id does nothing. Otherwise a package view is pushed on the current parent, tagged
	 * with the package id.
	 */
	override fun navigateToPackage(packageId: String?) {
		timber.log.Timber.d("navigateToPackage() packageId=" + packageId)
		if (packageId == null) return
		navigateFromBottomTab(
			AppUiViewFragment.newInstance(PackageAppUiPointer(packageId, null)),
			packageId)
	}

	/**
	 * Publishes the query, mirrors it in the toolbar search view, and opens a search page only
	 * when one is not already the current parent's visible content. The query is set synchronously
	 * through value, so this has to run on the main thread.
	 */
	fun search(query: String, isVoiceSearch: Boolean) {
		if (isFinishing) return

		val searchData = SearchQuery(query, isVoiceSearch)
		searchViewModel.query.value = searchData

		binding!!.appbarview.searchBar.searchView.restoreQuery(searchData.query)

		val parentFragment = supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
		if (parentFragment?.tag?.contains("browse", true) == true) {
			parentFragment.isVisible
		}

		// The search page counts as visible only when the child tagged 'search' is also the
		// fragment that findFragmentById returns for package_content. Without a parent fragment,
		// the search page is always added.
		var isSearchFragmentVisible = false
		val currentParentTag = navigationStack.currentParentTag
		timber.log.Timber.d("isSearchFragmentVisible() currentParentTag: %s", currentParentTag)
		val currentFragmentToCheck = supportFragmentManager.findFragmentByTag(currentParentTag)
			?: supportFragmentManager.findFragmentById(R.id.content)
		if (currentFragmentToCheck != null) {
			val searchFragment = currentFragmentToCheck.childFragmentManager.findFragmentByTag("search") as? SearchFragment
			if (searchFragment != null) {
				isSearchFragmentVisible = searchFragment == currentFragmentToCheck.childFragmentManager.findFragmentById(R.id.package_content)
			}
		}

		if (!isSearchFragmentVisible)
			navigationStack.addFragment(this, SearchFragment(), "search", supportFragmentManager, currentParentTag)
	}

	override fun onLiveVideoStreamSelected(streamId: String?) {
		timber.log.Timber.d("onLiveVideoStreamSelected: %s", streamId)
		openLivePlayer(streamId)
	}

	override fun isWebLinkContainerVisible(): Boolean {
		val fragment = supportFragmentManager.findFragmentById(R.id.weblink_container)
		return fragment != null && fragment.isAdded
	}

	/**
	 * Every menu item is routed by the current toolbar's home button state, not by the item
	 * itself. State 1 toggles the profile panel, state 2 acts as back, and any other state, or no
	 * toolbar event at all, falls through to the default handling.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (currentToolbarEvent?.homeButtonState) {
			1 -> {
				toggleProfileFragment()
				true
			}
			2 -> {
				onBackPressedDispatcher.onBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	/**
	 * The main menu is inflated before the cast button is wired into it, and returning true shows
	 * the menu.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		timber.log.Timber.d("onCreateOptionsMenu() called with: menu = [" + menu + "]")

		menuInflater.inflate(R.menu.main, menu)
		setupCastButton(applicationContext, menu) // Set up the cast button for the app bar
		super.onCreateOptionsMenu(menu)

		return true
	}

	/**
	 * The landing and playback streams are cancelled here rather than in onStop, so a parked deep
	 * link or a playback request stays alive while the activity is only stopped.
	 */
	override fun onDestroy() {
		landingSubscription?.unsubscribe()
		landingSubscription = null
		playbackSubscription?.unsubscribe()
		playbackSubscription = null
		super.onDestroy()
		binding = null
	}

	/**
	 * The new intent replaces getIntent, so clearIntentData clears the intent that is being
	 * handled. It is handled even if the previous one was. The current parent is recorded so that
	 * onResumeFragments restores it.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		setIntent(intent)
		viewModel.intentHandled = false
		handleIntent(intent)
		viewModel.state.set("isRestored", true)
		viewModel.restoredParentTag = navigationStack.currentParentTag
	}

	/**
	 * Casting stops when the activity leaves the foreground. The mini-player visibility stream is
	 * dropped until onResume starts a new one.
	 */
	override fun onPause() {
		super.onPause()
		castController.stopCast()
		viewModel.state.set("isRestored", true)
		resumeSubscription?.unsubscribe()
		resumeSubscription = null
	}

	/**
	 * Bus events are buffered under backpressure and delivered on the main thread. When the
	 * configuration is not loaded, the same intent is forwarded to the splash activity and this
	 * one finishes; the bus subscription just made is still ended by onStop.
	 */
	override fun onStart() {
		super.onStart()
		busSubscription = bus.events
			.onBackpressureBuffer()
			.subscribeOn(rx.schedulers.Schedulers.io())
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(busEventHandler)
		if (!configurationManager.isLoaded()) {
			val refreshIntent = Intent(intent)
			refreshIntent.setClass(this, SplashV2Activity::class.java)
			super.startActivity(refreshIntent)
			finish()
		}
	}

	/**
	 * Clearing subscriptions cancels pending loads such as handleItemsLink's program view, so its
	 * waiting dialog and login dialogs are dismissed here too, unless the activity is finishing.
	 */
	override fun onStop() {
		busSubscription?.unsubscribe()
		busSubscription = null
		subscriptions.clear()

		if (!isFinishing) {
			participantsDialog?.dismissAllowingStateLoss()
			participantsDialog = null
			loginService.dismissDialogs()
		}
		super.onStop()
	}

	/**
	 * Pauses cast playback, checks mini-player visibility and follows its stream, and bails out to
	 * the splash screen on an invalid config. After that, the cookie-consent answer decides the
	 * startup prompts, and the toolbar, search views and bottom bar are set up.
	 * setSupportActionBar runs on every resume, so the toolbar state is re-applied each time.
	 */
	override fun onResume() {
		super.onResume()
		castController.pausePlayback()

		playbackManager.initialMiniPlayerVisibilityCheck()
		resumeSubscription?.unsubscribe()
		// distinctUntilChanged passes only real changes. Each change shows or hides the mini
		// player and then refreshes the bottom bar.
		resumeSubscription = playbackManager.getShowMiniPlayerObservable()
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.distinctUntilChanged()
			.subscribe({ showMiniPlayer ->
				MiniPlayerVisibilityHandler(this).invoke(showMiniPlayer)
				refreshBottomNavigation()
			}, { throwable: Throwable -> timber.log.Timber.e(throwable, throwable.message) })

		// An invalid app config sends the same intent to the splash screen. The return skips all
		// the prompt and toolbar setup below.
		if (!configurationManager.appConfig.isValidConfig) {
			val refreshIntent = Intent(intent)
			refreshIntent.setClass(this, SplashV2Activity::class.java)
			super.startActivity(refreshIntent)
			finish()
			return
		}

		val model = viewModel
		// Runs with the cookie-consent answer. If consent is needed, only the consent screen
		// opens. Otherwise the notification promo, the login tutorial, the review request and the
		// app-start event are considered, in that order.
		val onCookieConsentChecked: (Boolean) -> Unit = { showDialog ->
			if (showDialog) {
				val intent = Intent(this, CookieConsentActivity::class.java)
				startActivity(intent)
			} else {
				// The marketing promo needs Android 13 or later with notification permission
				// missing, at least 3 app opens, at most one recorded denial, and either no
				// earlier showing or more than 30 days since it. Example: 4 opens, one denial and
				// a last showing 31 days ago shows it; exactly 30 days does not.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
						val prefs = viewModel.sharedPreferences
						val deniedCount = prefs.getInt("pref_user_denied_notifications", 0)
						val lastShown = prefs.getLong("pref_marketing_promo_tutorial_last_shown_stamp", 0L)
						val showMarketingPromo = if (prefs.getInt("current_app_opens", 0) >= 3 && deniedCount <= 1) {
							if (lastShown != 0L) {
								Days.daysBetween(DateTime(lastShown), DateTime()).days > 30
							} else {
								true
							}
						} else {
							false
						}
						if (showMarketingPromo) {
							startTutorial(Bundle().apply { putBoolean("show_marketing_promo", true) })
						}
					}
				}

				// The login tutorial is considered only before the app start is tracked, and only
				// for a logged-out user. With no stored stamp, 0 lies far in the past, so it
				// shows; otherwise at least one whole day must have passed since the stamp.
				var showLoginTutorial = false
				if (!AppSession.appStartTracked) {
					val appUiViewModel = viewModel
					if (!appUiViewModel.currentUser.isLoggedIn()) {
						val lastShown = appUiViewModel.sharedPreferences.getLong("pref_login_tutorial_last_show_stamp", 0L)
						showLoginTutorial = Days.daysBetween(DateTime(lastShown), DateTime()).days >= 1
					}
					if (showLoginTutorial) {
						startTutorial(Bundle().apply { putBoolean("show_login_tutorial", true) })
					}
				}

				// A shown login tutorial postpones both the review request and the app-start event
				// to a later resume, so AppSession.appStartTracked stays false.
				if (!showLoginTutorial) {
					val controller = reviewController
					val lastReviewShown = controller.getPreference("lastreviewshown")
					timber.log.Timber.d("lastTimeReviewShown: %s", lastReviewShown)
					// A review is due when none was recorded or the last one is more than four
					// weeks old. It also needs reviewVersion other than '0', opens_0 of at least
					// 10, and Play services that are installed and up to date. Example: 12 opens
					// and a review five weeks ago qualify; 9 opens do not.
					val reviewDue = if (lastReviewShown.isNotEmpty()) {
						val now = DateTime()
						DateTime(lastReviewShown).isBefore(now.minusWeeks(4))
					} else {
						true
					}
					val askReview = reviewDue && controller.getPreference("reviewVersion") != "0" &&
						(controller.getPreference("opens_0").toIntOrNull() ?: 0) >= 10 &&
						Utils.isGooglePlayServicesInstalledAndUpToDate(controller.context)
					if (askReview) {
						val context: Context = applicationContext ?: this
						val reviewManager = ReviewManagerFactory.create(context)
						// The review flow request is asynchronous. ReviewFlowListener receives its
						// result along with the manager and the controller.
						reviewManager.requestReviewFlow()
							.addOnCompleteListener(ReviewFlowListener(reviewManager, this, reviewController))
					}

					if (!AppSession.appStartTracked) {
						analyticsHelper.sendAppStartEvent("app-start")
						AppSession.appStartTracked = true
					}
				}
			}
		}
		// The consent check is a suspending call launched in the view model's scope, so its
		// callback may run after the rest of onResume.
		model.viewModelScope.launch {
			onCookieConsentChecked(model.shouldShowCookieConsent())
		}

		setSupportActionBar(binding!!.appbarview.toolbar)
		timber.log.Timber.d("ActionBar")
		supportActionBar?.let {
			timber.log.Timber.d("ActionBar not null")
			it.setDisplayHomeAsUpEnabled(true)
			updateProfileIcon(it)
		}
		// A stored toolbar event is re-applied. Without one, the app bar shows front-page defaults
		// (home state 1, search shown) that are not stored in currentToolbarEvent.
		val toolbarEvent = currentToolbarEvent
		if (toolbarEvent != null) {
			onToolbarEventChanged(toolbarEvent)
		} else {
			val defaultEvent = ToolbarChangedEvent().apply {
				isFrontPage = true
				isTvContext = contextualService.isTvContext()
				homeButtonState = 1
				showSearchView = true
			}
			binding!!.appbarview.setTitle(defaultEvent)
		}

		// The toolbar search view calls search with the submitted text and voice flag. The entry
		// search bar is configured without a callback.
		binding!!.appbarview.searchBar.searchView.configureSearch(componentName) { query: String, isVoiceSearch: Boolean ->
			search(query, isVoiceSearch)
		}
		binding!!.appbarview.entrySearchBar.searchView.configureSearch(componentName, null)

		// The search view gets the last query back without submitting it.
		binding!!.appbarview.searchBar.searchView.setQuery(
			searchViewModel.query.value?.query ?: "",
			false)
		// TYPE_NULL keeps the keyboard from opening. Tapping the field starts a search request
		// instead.
		binding!!.appbarview.entrySearchBar.editText.inputType = InputType.TYPE_NULL
		binding!!.appbarview.entrySearchBar.editText.setOnClickListener {
			onSearchRequested()
		}

		bottomNavigationFragment()?.updateVisibility()
	}

	/**
	 * Restores a saved or intent-time parent once. The content loaders of all top-level fragments
	 * are paused or resumed against the restored parent's last child, or the parent itself when it
	 * has no children. The toolbar comes from that child unless the profile panel is open.
	 * skipResumeRestore suppresses one restore and is then reset, and isRestored is cleared on
	 * every call.
	 */
	override fun onResumeFragments() {
		super.onResumeFragments()
		val restoredTag = viewModel.restoredParentTag
		if (restoredTag != null && !skipResumeRestore) {
			timber.log.Timber.d("onResumeFragments, restored parent: %s", restoredTag)
			val fragmentManager = supportFragmentManager
			var currentFragment = fragmentManager.findFragmentByTag(restoredTag)
			if (currentFragment != null) {
				val lastChild = currentFragment.childFragmentManager.fragments.lastOrNull()
				if (lastChild != null) {
					currentFragment = lastChild
				}
			}
			for (fragment in fragmentManager.fragments) {
				navigationStack.setPausedFlagForContentLoader(fragment, currentFragment)
			}
			if (!viewModel.profileVisible) {
				val parent = supportFragmentManager.findFragmentByTag(restoredTag)
				val lastChild = parent?.childFragmentManager?.fragments?.lastOrNull()
				(lastChild as? ToolbarContainer)?.updateToolbar()
			}
			viewModel.restoredParentTag = null
		}
		skipResumeRestore = false
		viewModel.state.set("isRestored", false)
	}

	/**
	 * The keys match those read in onCreate. The parent tag also goes to the view model, so
	 * onResumeFragments restores it even when the activity was not recreated.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		outState.putSerializable("arg_current_toolbar_event", currentToolbarEvent)
		outState.putString("arg_current_fragment_tag", navigationStack.currentParentTag)
		viewModel.restoredParentTag = navigationStack.currentParentTag
		viewModel.state.set("isRestored", true)
		super.onSaveInstanceState(outState)
	}

	/**
	 * Reselecting the current tab returns it to its root. Every child page of the current parent
	 * is removed, from the last one down, each in its own transaction, and the search query is
	 * cleared if a search page was among them. A parent with no children scrolls its list to the
	 * top instead.
	 */
	override fun onMenuChildReselected() {
		val tag: String? = navigationStack.currentParentTag
		timber.log.Timber.d("goToParent: %s", tag)
		val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return
		val childFragmentManager = fragment.childFragmentManager
		var currentFragmentCount: Int = childFragmentManager.fragments.size
		if (currentFragmentCount > 0) {
			if (childFragmentManager.fragments.any { it is SearchFragment }) {
				searchViewModel.query.postValue(SearchQuery("", false))
			}
			// The count is decremented before indexing, so with 3 children the loop removes
			// indexes 2, 1 and 0. A removal that throws is logged, recorded in Crashlytics, and
			// stops the loop.
			while (currentFragmentCount > 0) {
				try {
					childFragmentManager.beginTransaction()
						.remove(childFragmentManager.fragments[--currentFragmentCount]).commit()
				} catch (e: Exception) {
					timber.log.Timber.e(e, "goToParent onError()")
					com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
					break
				}
			}
			// After its children are gone, the parent is resumed by a direct call.
			fragment.onResume()
		} else {
			(fragment as? AppUiListChildFragment)?.binding?.recyclerView?.scrollToPosition(0)
		}
		refreshBottomNavigation()
	}

	/**
	 * Adds the mini player to the root coordinator (its bottom sheet needs a coordinator parent),
	 * peeking above the bottom navigation. Nothing is added while one is already there.
	 */
	internal fun addMiniPlayer() {
		if (isFinishing || isDestroyed || supportFragmentManager.findFragmentByTag("miniplayer") != null) return
		val miniPlayer = MiniPlayerFragment.newInstance(binding!!.bottomNavigationContainer.height)
		miniPlayer.fadingView = binding!!.miniplayerOverlay
		miniPlayer.fadeAlpha = 0.8f
		supportFragmentManager.beginTransaction().add(R.id.root_coordinator, miniPlayer, "miniplayer").commit()
	}

	internal fun showMiniPlayer(miniPlayer: MiniPlayerFragment) {
		supportFragmentManager.beginTransaction().show(miniPlayer).commit()
	}

	fun refreshBottomNavigation() {
		bottomNavigationFragment()?.updateVisibility()
	}

	/**
	 * Example: a 56 px bottom bar at offset 0.5 moves down 28 px. Offsets below 0 or above 1 are
	 * clamped, so the bar never rises above its place or moves further than its own height.
	 */
	override fun onMiniPlayerSlide(offset: Float) {
		// The bottom navigation slides out as the mini player expands.
		binding!!.bottomNavigationContainer.translationY = binding!!.bottomNavigationContainer.height * offset.coerceIn(0f, 1f)
	}

	/**
	 * Returns whatever fragment sits in the bottom navigation container, or null before one has
	 * been added.
	 */
	private fun bottomNavigationFragment(): BottomNavigationFragment? {
		return supportFragmentManager.findFragmentById(R.id.bottom_navigation_container) as BottomNavigationFragment?
	}

	/**
	 * A tag that matches a bottom tab's tag, ignoring case, adds the page with no parent tag. Any
	 * other tag, or null, adds it under the current parent. The tag is stored as currentBottomTag
	 * in both cases.
	 */
	private fun navigateToBottomNavigationView(fragment: Fragment, tag: String?) {
		timber.log.Timber.d("navigateToBottomNavigationView(tag=" + tag + ")")
		val isTagVisibleAsBottomMenu = tag?.let {
			bottomNavigationFragment()?.navigatorChildren?.any { item ->
				item.tag?.equals(it, true) ?: false
			} ?: false
		} ?: false
		navigationStack.addFragment(this, fragment, tag, supportFragmentManager, if (isTagVisibleAsBottomMenu) null else navigationStack.currentParentTag)
		currentBottomTag = tag
	}

	/**
	 * True only when the current context has a landing child and the tag equals that child's title
	 * or 'landing', ignoring case. A null tag is never landing, and neither is any tag in a
	 * context without a landing child.
	 */
	private fun isLandingTag(tag: String?): Boolean {
		if (tag == null) {
			return false
		}
		val service = viewModel.contextualService
		val appUiConfig = service.getCurrentContextAppUiConfig()
		val landingChild = appUiConfig.getLandingChild()
		return landingChild != null &&
			(tag.equals(landingChild.title, true) || tag.equals("landing", true))
	}

	private fun navigateFromBottomTab(fragment: AppUiViewFragment, tag: String?) {
		timber.log.Timber.d("navigateFromBottomTab() tag=" + tag + " parent=" + navigationStack.currentParentTag)
		navigationStack.addFragment(this, fragment, tag, supportFragmentManager, navigationStack.currentParentTag)
	}

	override val restoredParentTag: String?
		get() {
		return viewModel.restoredParentTag
	}

	/**
	 * Logs the throwable with the message and shows the generic error. Landing-stream and
	 * live-playback failures end up here.
	 */
	override fun onError(throwable: Throwable, message: String?) {
		timber.log.Timber.e(throwable, message)
		AppUtils.instance.showGenericError()
	}

	override fun onOperationFailed() {
		timber.log.Timber.d("onOperationFailed()")
		// Only a visible list-child parent is reloaded; other pages are left as they are.
		val fragment = supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
		if (fragment != null && fragment.isVisible && fragment is AppUiListChildFragment) {
			// Reloading the list rebuilds its control buttons, so the dimmed one becomes usable again.
			fragment.recyclerInitializer?.contentPresenter?.reload(false)
		}
	}

	/**
	 * True when the app bar sits at the top of its parent. With no binding, the null comparison
	 * gives false.
	 */
	override fun isToolbarExpanded(): Boolean {
		return binding?.appbarview?.top == 0
	}

	/**
	 * Opens or closes the profile panel. First, the app bar's expanded state is saved to the view
	 * model when the current parent is a toolbar-owning AppUiFragment. Opening adds the panel, or
	 * re-places an existing hidden one; closing delegates to hideProfileFragment. The animated
	 * transaction is added to the back stack in every case. While the panel is visible, the
	 * content and bottom bar are marked not important for accessibility.
	 */
	fun toggleProfileFragment() {
		val supportFragmentManager = supportFragmentManager
		val currentParent = supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
		if (currentParent is ToolbarContainer && currentParent is AppUiFragment) {
			val listener = currentParent.activity as? AppUiActivity
			if (listener != null) {
				viewModel.appBarShown = listener.isToolbarExpanded()
			}
		}
		val currentProfileFragment = supportFragmentManager.findFragmentById(R.id.profile_container)

		val transaction = supportFragmentManager.beginTransaction()
			.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_left, 0, 0)

		when {
			// no profile fragment in view
			currentProfileFragment == null -> {
				transaction.add(
					R.id.profile_container,
					ProfileFragment(),
					ProfileFragment::class.java.simpleName)
				viewModel.profileVisible = true
			}
			// profile fragment exists, but is not visible
			!currentProfileFragment.isVisible -> {
				transaction.replace(R.id.profile_container, currentProfileFragment, ProfileFragment::class.java.simpleName)
				viewModel.profileVisible = true
			}
			else -> {
				// profile fragment is visible and we want to hide it
				hideProfileFragment()
			}
		}

		transaction.apply {
			addToBackStack(null)
			commit()
		}

		if (viewModel.profileVisible) {
			navigationStack.setImportantForAccessibility(false, supportFragmentManager)
			navigationStack.setImportantForAccessibility(false, bottomNavigationFragment())
		}
	}

	/**
	 * Removes the panel if it is added and the activity is not finishing, and reports whether it
	 * did; the back handler stops at a true result. Closing restores accessibility for the content
	 * and bottom bar, reselects the bottom tab, and hands the toolbar and content loading back to
	 * the current parent.
	 */
	private fun hideProfileFragment(): Boolean {
		val fragment = supportFragmentManager.findFragmentById(R.id.profile_container) as ProfileFragment?
		if (!isFinishing && fragment != null && fragment.isAdded) {
			supportFragmentManager.beginTransaction()
				.setCustomAnimations(
					R.anim.slide_in_from_left, R.anim.slide_out_to_left, 0, 0)
				.remove(fragment)
				.commit()
			viewModel.profileVisible = false
			updateBottomNavSelection()
			navigationStack.setImportantForAccessibility(true, supportFragmentManager)
			navigationStack.setImportantForAccessibility(true, bottomNavigationFragment())
			val currentParent = supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
			if (currentParent is ToolbarContainer) {
				currentParent.updateToolbar()
				navigationStack.resumeContentLoading(currentParent)
			}
			return true
		}
		return false
	}

	/**
	 * A logged-in user sees the initials circle and no up arrow. A logged-out user gets the
	 * profile icon as the home indicator instead.
	 */
	private fun updateProfileIcon(actionBar: ActionBar) {
		if (currentUser.isLoggedIn()) {
			actionBar.setDisplayHomeAsUpEnabled(false)
			binding!!.appbarview.initialsCircleView.visibility = View.VISIBLE
		} else {
			binding!!.appbarview.initialsCircleView.visibility = View.GONE
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setHomeAsUpIndicator(R.drawable.ic_profile_red_24dp)
		}
	}

	/**
	 * Stores the event for saving and for onOptionsItemSelected. homeButtonState -1 shows the
	 * initials with no home button, 1 follows the login state, and 2 shows a back arrow. Other
	 * values leave the action bar unchanged.
	 */
	override fun onToolbarEventChanged(event: ToolbarChangedEvent) {
		event.isTvContext = contextualService.isTvContext()
		currentToolbarEvent = event
		val appBar = binding!!.appbarview
		appBar.visibility = View.VISIBLE
		// setTitle also stores the event in the app bar.
		appBar.setTitle(event)
		supportActionBar?.let { actionBar ->
			when (event.homeButtonState) {
				-1 -> {
					binding!!.appbarview.initialsCircleView.visibility = View.VISIBLE
					actionBar.setDisplayHomeAsUpEnabled(false)
					actionBar.setHomeAsUpIndicator(null as android.graphics.drawable.Drawable?)
				}
				1 -> updateProfileIcon(actionBar)
				2 -> {
					binding!!.appbarview.initialsCircleView.visibility = View.GONE
					actionBar.setDisplayHomeAsUpEnabled(true)
					actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
				}
			}
		}
	}

	/**
	 * Checks the first tab whose tag is contained in the current parent's tag; for example, a
	 * parent tagged 'abc-list' selects a navigator tagged 'abc'. It gives up when the bar or
	 * parent is missing, the parent has no tag, the menu is empty, the menu size differs from the
	 * navigator count so indexes would not line up, or no tag matches.
	 */
	internal fun updateBottomNavSelection() {
		val bottomNav = bottomNavigationFragment()
		val fragment = supportFragmentManager.findFragmentByTag(navigationStack.currentParentTag)
			?: supportFragmentManager.findFragmentById(R.id.content)
		if (bottomNav == null || fragment == null) return
		timber.log.Timber.d("updateBottomNavSelection() currentFragment: %s", fragment.tag)
		val tag = fragment.tag ?: return
		timber.log.Timber.d("setMenuItemSelected() tag %s", tag)
		val menu = bottomNav.binding!!.bottomNavigationView.menu
		if (menu.size() <= 0) return
		val navigators = bottomNav.navigatorChildren
		if (navigators.size != menu.size()) return
		val selected = navigators.withIndex().firstOrNull { tag.contains(it.value.tag as CharSequence) } ?: return
		val index = selected.index
		bottomNav.viewModel.selectedTabIndex = index
		timber.log.Timber.d("setMenuItemSelected() selected index: %s, menu size: %s", index, menu.size())
		if (index < menu.size()) {
			menu.getItem(index)?.isChecked = true
			bottomNav.viewModel.childNavigator = navigators[index]
		}
	}

	/**
	 * Handles a notification command and its analytics, then any context shortcut. After that it
	 * either parks the intent until landing or handles its links and search actions at once.
	 */
	override fun handleIntent(intent: Intent) {
		timber.log.Timber.d("handleIntent() %s", intent)
		intent ?: return
		val helper = notificationServiceHelper
		// The command extra is read as an ordinal of ServiceCommand and defaults to NO_COMMAND. It
		// must be a valid ordinal, because it indexes values().
		val command: Int = intent.getIntExtra("service_command", NotificationServiceHelper.ServiceCommand.NO_COMMAND.ordinal)
		timber.log.Timber.d("command=$command")
		val analyticsObject: Serializable? = when (NotificationServiceHelper.ServiceCommand.values()[command]) {
			// OPEN dismisses the notification by its id and applies the intent's analytics context
			// before reading the analytics object. The second open command only reads the object,
			// and every other command yields null.
			NotificationServiceHelper.ServiceCommand.OPEN -> {
				helper.notificationManager?.cancel(intent.getIntExtra("notification_id", -1))
				val analyticsContext = (
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						intent.getSerializableExtra("analytics_context", Serializable::class.java)
					} else {
						@Suppress("DEPRECATION")
						intent.getSerializableExtra("analytics_context")
					}
					) as? Serializable
				analyticsContext?.let { Analytics.AnalyticsObject.deserialize(it) }?.let {
					helper.analyticsHelper.setAnalyticsContext(it)
				}
				(
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						intent.getSerializableExtra("analytics_object", Serializable::class.java)
					} else {
						@Suppress("DEPRECATION")
						intent.getSerializableExtra("analytics_object")
					}
					) as? Serializable
			}
			NotificationServiceHelper.ServiceCommand.OPEN_ADOBE -> {
				(
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						intent.getSerializableExtra("analytics_object", Serializable::class.java)
					} else {
						@Suppress("DEPRECATION")
						intent.getSerializableExtra("analytics_object")
					}
					) as? Serializable
			}
			else -> null
		}

		// An analytics object is sent. A campaign bundle in the intent also starts a session on
		// the campaign client, sets the bundle's strings as global event attributes (missing
		// values become empty strings), and records and submits an opened-notification event.
		if (analyticsObject != null) {
			helper.sendAnalytics(Analytics.AnalyticsObject.deserialize(analyticsObject))
			val bundleExtra = intent.getBundleExtra("pinpoint_extra_bundle")
			if (bundleExtra != null) {
				val pinpoint = helper.pinPointWrapper
				val attributes: Map<String, String> = bundleExtra.keySet().associateWith { bundleExtra.getString(it) ?: "" }
				val sessionClient = pinpoint.pinpointManager.sessionClient
				if (sessionClient != null) {
					// The session start is synchronized on the client object, so it cannot run at
					// the same time as other code that locks that same client.
					synchronized(sessionClient) {
						sessionClient.startSession()
					}
				}
				pinpoint.pinpointManager.analyticsClient.updateEventSourceGlobally(attributes)
				val event = pinpoint.pinpointManager.analyticsClient.createEvent("_campaign.opened_notification")
				pinpoint.pinpointManager.analyticsClient.recordEvent(event)
				pinpoint.pinpointManager.analyticsClient.submitEvents()
			}
		}

		// A launcher shortcut can switch to the TV or radio context before any link is handled.
		// Other values leave the context as it is.
		val contextShortcut = intent.getStringExtra("context_shortcut")
		if ("tv" == contextShortcut) {
			contextualService.switchCurrentContext(ContextualService.ContextType.TV)
		} else if ("radio" == contextShortcut) {
			contextualService.switchCurrentContext(ContextualService.ContextType.RADIO)
		}

		// While no parent is shown yet (the landing view is still to be added) and the intent is not
		// ACTION_MAIN, handling waits until landingSubject emits. Otherwise the intent is handled
		// immediately.
		if (navigationStack.currentParentTag == null &&
			(intent.action == null || !intent.action.equals(Intent.ACTION_MAIN, ignoreCase = true))
		) {
			subscribeToLandingObservableAndHandleIntent(intent)
		} else {
			handleSchemeIntent(intent)
		}
	}

	/**
	 * Handles the intent once the landing observable emits.
	 */
	private fun subscribeToLandingObservableAndHandleIntent(intent: Intent) {
		timber.log.Timber.d("subscribeToLandingObservableAndHandleIntent()")
		// Any earlier pending subscription is dropped, so only the most recent intent runs when
		// landing emits, and only at the first emission (later landings don't replay it).
		landingSubscription?.unsubscribe()
		landingSubscription = null
		landingSubscription =
			landingSubject.take(1)
				.subscribe({ handleSchemeIntent(intent) },
					{ throwable: Throwable -> onError(throwable, throwable.message) })
	}

	/**
	 * Dispatches one intent: first a details id extra, then https links, then custom-scheme links,
	 * then search actions and media search. Most link branches return early; paths that fall
	 * through mark the intent handled at the end.
	 */
	private fun handleSchemeIntent(intent: Intent) {
		// For a launch from a notification, a mini player that has a view and current media is
		// marked to restore the player. Otherwise handling just continues.
		if (intent.getBooleanExtra("notification_launch", false)) {
			val fragment =
				supportFragmentManager.findFragmentByTag("miniplayer") as? MiniPlayerFragment
			if (fragment?.view != null && fragment.currentMediaInfo() != null) {
				// if mini player is not null, open player
				// otherwise just let go to series
				fragment.restorePending = true
			}
		}
		// A details id extra wins over any link data, and it returns without marking the intent
		// handled.
		val seriesId = intent.getStringExtra("extra.details.id")
		if (!seriesId.isNullOrBlank()) {
			navigateToDetails(seriesId)
			return
		}
		timber.log.Timber.d("handleSchemeIntent() %s", intent)
		val data = intent.data
		if (data != null) { // url handling
			timber.log.Timber.d("handleSchemeIntent() data %s", data)
			val scheme = data.scheme
			val host = data.host
			val path = data.path
			val pathSegments = data.pathSegments
			// Query parameters are copied in their original order; a name whose value cannot be
			// read is left out.
			val params = LinkedHashMap<String, String>()
			for (name in data.queryParameterNames) {
				val value = data.getQueryParameter(name)
				if (value != null) {
					params[name] = value
				}
			}
			// Links count as external unless the intent says otherwise. autoplay comes from the
			// query parameter, and the raw-text check below also sets it when 'autoplay=true'
			// appears anywhere in the uri, matched case-sensitively.
			var external = intent.getBooleanExtra("extra_external_link", true)
			var autoplay: Boolean = data.getBooleanQueryParameter("autoplay", false)
			val seekParam = data.getQueryParameter("seek")
			// seek is in seconds and becomes milliseconds, so seek=90 gives 90000. A missing or
			// non-numeric value gives -1, which later code treats as no start time.
			val startTime: Int = if (seekParam != null) {
				try {
					seekParam.toInt() * 1000
				} catch (e: Exception) {
					timber.log.Timber.e("Could not parse seekParam: %s", seekParam)
					-1
				}
			} else {
				-1
			}

			if (data.toString().contains("autoplay=true", ignoreCase = false)) {
				timber.log.Timber.d("handleSchemeIntent() autoplay=true")
				autoplay = true
			}
			// A search action always counts as external and never autoplays.
			if (Intent.ACTION_SEARCH == intent.action) {
				external = true
				autoplay = false
			}
			timber.log.Timber.d("externalLink %b", external)
			// For https links, the last path segment without a '.json' suffix is the id, and other
			// segments mark the link as live, program view, radio or guide. The language is 'sv'
			// for hosts starting with the prefix checked here and 'fi' otherwise, and it only
			// picks the slug table. All https links clear the intent data at the end.
			if (scheme.equals("http", true) || scheme.equals("https", true)) { // https deep link
				if (pathSegments.isNotEmpty()) {
					timber.log.Timber.d("handleWebLink() host: %s,  pathSegments: %s", host, pathSegments)
					val lastIndex = pathSegments.lastIndex
					val language = if (host != null &&
						host.startsWith("arenan", false)) "sv" else "fi"
					// A pointer's address (a picked search suggestion's data) ends in .json, as
					// AppUiPointer.id reads it.
					val id = pathSegments.lastOrNull()?.removeSuffix(".json")
					val isLive = pathSegments.contains("suorat") ||
						pathSegments.contains("direkt")
					val isProgramView = pathSegments.contains("ohjelmat") ||
						pathSegments.contains("program")
					val isRadio = pathSegments.contains("radio") ||
						pathSegments.contains("podcastit") ||
						pathSegments.contains("poddar")
					val isGuide = pathSegments.contains("opas") ||
						pathSegments.contains("guide")
					when {
						// A live link whose id contains '1-' and that has at least two segments
						// plays the card of the service named by the segment before the id.
						// Example: segments [x, S, 1-5] load card 1-5 on service S. Errors are
						// ignored.
						isLive && id != null && id.contains("1-", false) && lastIndex > 0 -> {
							val serviceId = pathSegments[lastIndex - 1]
							timber.log.Timber.d("getCardForService() serviceId: %s, itemId: %s", serviceId, id)
							val provider = episodeInfoProvider
							subscriptions.add(
								provider.getCardForService(id, serviceId)
									.subscribe(Utils.getErrorIgnoringSimpleObserver(
										{ card: ViewModelCard -> playCard(card) })
									)
							)
						}
						id != null -> {
							when {
								// The guide opens in the web-link container, for radio or TV,
								// unless a fragment tagged 'guide' is already visible.
								// skipResumeRestore keeps the next onResumeFragments from
								// restoring the saved parent.
								isGuide -> {
									skipResumeRestore = true
									val fragmentManager = supportFragmentManager
									val fragment = AppUiEpgFragment.newInstance(if (isRadio) "radio" else "tv")
									if (fragmentManager.findFragmentByTag("guide")?.isVisible != true) {
										fragmentManager.beginTransaction()
											.add(R.id.weblink_container,
												fragment,
												"guide")
											.commit()
									}
								}
								isProgramView -> {
									// open TV or Radio view with uuid matching the id
									skipResumeRestore = true
									val provider = slugProvider
									// The language's slug table is used to look up the link's id.
									// The first view id found opens the details page, and a
									// missing entry passes null to navigateToDetails. slugs must
									// be non-null here.
									val slugs = if (isRadio) {
										provider.getRadioSlugObservable(language)
									} else {
										provider.getTvSlugObservable(language)
									}
									subscriptions.add(
										slugs!!.subscribe(
											Utils.getErrorIgnoringSimpleObserver<fi.melrivia.areena.util.Multimap<String, String>>(
												{ slugMap -> navigateToDetails(slugMap[id]?.firstOrNull()) })
										)
									)
								}
								else -> {
									// Any other id is treated as an item: external, with the
									// link's autoplay and start time, and live when a live segment
									// was present.
									handleItemsLink(id,
										true,
										autoplay,
										isLive,
										startTime)
								}
							}
						}
					}
				}
				// Only the four utm keys are taken. Empty ones are dropped, and the rest are
				// handed to the analytics helper as pending parameters.
				if (params.containsKey("utm_source")) {
					val campaignTracker = analyticsHelper
					val urlParameters = HashMap(params.filterValues { it != null })
					val utmParameters = HashMap<String, String>()
					utmParameters["utm_source"] = urlParameters["utm_source"] ?: ""
					utmParameters["utm_medium"] = urlParameters["utm_medium"] ?: ""
					utmParameters["utm_campaign"] = urlParameters["utm_campaign"] ?: ""
					utmParameters["utm_content"] = urlParameters["utm_content"] ?: ""
					campaignTracker.setPendingUtmParameters(utmParameters.filterValues { it.isNotEmpty() })
				}

				// Always clean intent when starting activity from https links
				clearIntentData()
				return
			}
			// Custom-scheme links use the host as the action and the path after its leading '/' as
			// the argument, so '/tv' gives 'tv'. The apps host only switches the context and does
			// not return, so search and media-search handling still run after it.
			if (scheme.equals("yleareena", true)) {
				if (host.equals("apps", true) && path != null && path.isNotEmpty()) {
					val appContext = path.substring(1)
					if (appContext.equals("tv", true)) {
						contextualService.switchCurrentContext(ContextualService.ContextType.TV)
					} else if (appContext.equals("radio", true)) {
						contextualService.switchCurrentContext(ContextualService.ContextType.RADIO)
					}
				} else if (host.equals("services", true) && !path.isNullOrEmpty()) {
					// open program for service id
					handleItemsLink(path.substring(1), external, autoplay, true, startTime)
					return
				} else if ((
						host.equals("items", true) ||
							host.equals("audio", true)
						) &&
					!path.isNullOrEmpty()
				) {
					// open player for item id
					val itemId = path.substring(1)
					// Item ids without a dash get the '1-' prefix: '12345' becomes '1-12345',
					// while '1-12345' stays as it is. A blank id falls through instead of
					// returning.
					if (!itemId.isBlank()) {
						val id = if (itemId.contains("-", false)) itemId else "1-$itemId"
						handleItemsLink(id,
							external,
							autoplay,
							false,
							startTime)
						return
					}
				} else if (host.equals("packages", true) && !path.isNullOrEmpty()) {
					navigateToPackage(path.substring(1))
					clearIntentData()
					return
				} else if (host.equals("tunnus", true) && !path.isNullOrEmpty()) {
					// Only 'identification-complete' opens the login web view with the link's
					// parameters, but any tunnus path clears the intent.
					if ("identification-complete" == path.substring(1)) {
						loginService.showTunnusWebview(this, 4, params)
					}
					clearIntentData()
					return
				} else if (host.equals("inapp", true) && !path.isNullOrEmpty()) {
					val inAppUrl = path.substring(1)
					// Only targets starting with 'http' open in the in-app web view. Others are
					// dropped, but the intent is still cleared.
					if (inAppUrl.startsWith("http", false)) {
						NavigationUtil.startWebviewActivity(this, null, inAppUrl, true)
					}
					clearIntentData()
					return
				} else if (host.equals("search", true)) {
					// The search host searches for the path text, or for an empty query when there
					// is no path.
					val query = if (path != null && path.isNotEmpty()) path.substring(1) else ""
					search(query, false)
					clearIntentData()
					return
				}
			}
		}
		// The query extra is preferred, then the data string, then an empty term. The presence of
		// speech results marks it as a voice search.
		if (Intent.ACTION_SEARCH == intent.action) {
			val query = intent.getStringExtra("query")
			val dataString = intent.dataString
			val voiceSearch = intent.hasExtra("android.speech.extra.RESULTS")
			timber.log.Timber.d("Intent.ACTION_SEARCH: query=%s, data=%s, voiceSearch=%b", query, dataString, voiceSearch)

			val searchTerm = when {
				!query.isNullOrEmpty() -> query
				!dataString.isNullOrEmpty() -> dataString
				else -> ""
			}
			search(searchTerm, voiceSearch)
		}
		// Media search runs after, and independently of, everything above. This line is reached
		// only by paths that did not return.
		handleMediaSearch(intent)
		viewModel.intentHandled = true
	}

	/**
	 * For a media-play-from-search action, the first playable audio for the query is found and
	 * played in the service; each result must be a ViewModelCard. The stream is not added to
	 * subscriptions, so onStop does not cancel it.
	 */
	private fun handleMediaSearch(intent: Intent) {
		val action = intent.action
		if (action != null && action == "android.media.action.MEDIA_PLAY_FROM_SEARCH") {
			val searchTerm = intent.getStringExtra("query")
			timber.log.Timber.d("handleMediaSearch searchTerm: %s", searchTerm)
			searchViewModel.searchHelper.searchFirstPlayableAudio(searchTerm)
				.flatMap { result: Any? ->
					val card = result as ViewModelCard
					val manager = playbackManager
					timber.log.Timber.d("card=" + card)
					manager.playAudioInService(card)
				}
				.subscribe({ }, { throwable: Throwable -> timber.log.Timber.e(throwable, throwable.message) })
		}
	}

	/**
	 * Shows the player for the given combo.
	 */
	override fun startPlayback(mediaPlayerCombo: MediaPlayerCombo, pointer: AppUiPointer) {
		timber.log.Timber.d("startPlayback()")
		if (mediaPlayerCombo.preferredPlayer == null) {
			timber.log.Timber.w("No player available for item, opening series view using itemid if possible")
			if (mediaPlayerCombo.mediaInfo != null) {
				val intent = Intent(this, AreenaPlayerActivity::class.java)
				intent.putExtra(
					"extra_item_info",
					LinkItemInfo(mediaPlayerCombo.mediaInfo.id, mediaPlayerCombo.mediaInfo.isSimulcast, false, pointer))
				super.startActivity(intent)
			}
		} else if (mediaPlayerCombo.preferredPlayer.media?.isAudio == true) {
			val isSimulcast = mediaPlayerCombo.isUsingLivePlayer && mediaPlayerCombo.livePlayer.item?.isOngoingStream == true
			if (castController.isCastConnected) {
				val manager = playbackManager
				manager.playItemInChromecast(mediaPlayerCombo.mediaInfo, -1)
			} else if (isSimulcast) {
				playLiveMedia(mediaPlayerCombo)
			} else {
				playMedia(mediaPlayerCombo, -1)
			}
		} else {
			val itemId = mediaPlayerCombo.preferredPlayer.item?.id
			val isSimulcast = mediaPlayerCombo.isUsingLivePlayer &&
				mediaPlayerCombo.livePlayer.item?.isTvChannel == true
			val intent = Intent(this, AreenaPlayerActivity::class.java)
			intent.putExtra("extra_item_info", LinkItemInfo(itemId, isSimulcast, true, pointer))
			super.startActivity(intent)
		}
	}

	/**
	 * For request code 100, coming back without the overlay permission (Android 6 and later) shows
	 * an error and tries to open the app's own settings link, restricted to this package. The
	 * activity then finishes whether or not that link resolved.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 100 && !Settings.canDrawOverlays(this)) {
			Toast.makeText(this, R.string.error_grid_layout_permission, Toast.LENGTH_LONG).show()

			val intent = Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://app/settings"))
			intent.setPackage(packageName)
			try {
				startActivity(intent)
			} catch (exception: ActivityNotFoundException) {
				timber.log.Timber.w(exception, "Unable to resolve settings activity")
			}
			finish()
		}
	}

	override fun startActivity(intent: Intent) {
		super.startActivity(intent)
	}

	private fun startTutorial(bundle: Bundle) {
		val intent = Intent(this, TutorialPageActivity::class.java)
		intent.putExtras(bundle)
		super.startActivity(intent)
	}

	/**
	 * Hands the pointer to PointerProxyHandler and keeps its subscription so onStop can cancel it.
	 * On PointerException, the uri is tried as a package link, a 'series' pointer opens details,
	 * and anything else is parsed as an intent restricted to this package, with the external flag
	 * true when the pointer has no type. Parse or start failures are only logged.
	 */
	internal fun handlePointer(pointer: AppUiPointer, info: ICommonMediaInfo?, title: String?) {
		try {
			subscriptions.add(fi.melrivia.areena.pointer.PointerProxyHandler.handlePointer(pointer, info, this, this, title))
		} catch (e: PointerException) {
			timber.log.Timber.e(e, "Handle pointer")
			val uri = Uri.parse(pointer.uri)
			val host = uri.host
			if ("packages".equals(host, true)) {
				val path = uri.path
				if (path != null) {
					navigateToPackage(path.substring(1))
				}
			} else if ("series" == pointer.type) {
				navigateToDetails(pointer.id)
			} else {
				try {
					val intent = Intent.parseUri(pointer.uri, 0)
					intent.putExtra("extra_external_link", pointer.type == null)
					intent.setPackage(packageName)
					super.startActivity(intent)
				} catch (exception: Exception) {
					timber.log.Timber.e(exception, exception.message)
				}
			}
		}
	}

	/**
	 * Puts a loading spinner into the content container, but only when a fragment tagged 'current'
	 * exists; otherwise it does nothing.
	 */
	private fun resetContentFragment() {
		val fragmentManager = supportFragmentManager
		if (fragmentManager.findFragmentByTag("current") != null) {
			fragmentManager.beginTransaction()
				.replace(R.id.content, LoadingSpinnerFragment(), null)
				.commit()
		}
	}

	/**
	 * Only the latest playback request is followed, because the previous subscription is cancelled
	 * first. A start time of -1 becomes null, meaning no start position, and errors are only
	 * logged.
	 */
	private fun playMedia(mediaPlayerCombo: MediaPlayerCombo, startTime: Int) {
		analyticsHelper.trackNextPageView = false
		playbackSubscription?.unsubscribe()
		playbackSubscription = null
		val manager = playbackManager
		val startTimeOrNull: Int? = if (startTime != -1) startTime else null
		timber.log.Timber.d("mediaPlayerCombo=" + mediaPlayerCombo.mediaInfo.title + ", startTime=" + startTimeOrNull)
		playbackSubscription = manager.playAudioInService(mediaPlayerCombo, startTimeOrNull)
			.subscribe({ }, { throwable: Throwable -> timber.log.Timber.e(throwable, throwable.message) })
	}

	/**
	 * Works like playMedia for live audio, with the spinner shown from subscription until the
	 * service is ready. Errors go to onError.
	 */
	private fun playLiveMedia(mediaPlayerCombo: MediaPlayerCombo) {
		playbackSubscription?.unsubscribe()
		playbackSubscription = null
		val manager = playbackManager
		timber.log.Timber.d("mediaPlayerCombo=" + mediaPlayerCombo.mediaInfo.title)
		playbackSubscription = manager.playLiveAudioInService(mediaPlayerCombo)
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.doOnSubscribe { showSpinner(true) }
			.subscribe({ _: AreenaPlayerService -> showSpinner(false) },
				{ throwable: Throwable -> onError(throwable, throwable.message) })
	}

	/**
	 * Opens the player activity with true as the item info's second flag and no start-time extra.
	 */
	private fun openLivePlayer(id: String?) {
		val intent = Intent(this, AreenaPlayerActivity::class.java)
		intent.putExtra("extra_item_info", LinkItemInfo(id, true, true))
		super.startActivity(intent)
	}

	/**
	 * Always adds the start-time extra, -1 included.
	 */
	private fun openPlayer(id: String?, startTime: Int) {
		val intent = Intent(this, AreenaPlayerActivity::class.java)
		intent.putExtra("extra_item_info", LinkItemInfo(id, false, true))
		intent.putExtra("extra_start_time_override", startTime)
		super.startActivity(intent)
	}

	private fun clearIntentData() {
		// Clear the handled deep link so it is not processed again
		intent?.data = null

		// Marking the intent handled keeps onCreate from handling it again after recreation.
		viewModel.intentHandled = true
	}

	override fun startPlayerActivity(item: ICommonMediaInfo) {
		if (item.isLive) {
			openLivePlayer(item.id)
		} else {
			openPlayer(item.id, -1)
		}
	}

	override fun onMiniPlayerReady() {
		refreshBottomNavigation()
	}

	override fun getSnackbarParent(): ViewGroup? {
		return binding?.snackbarGuide
	}


    private val mediaSearchHandler = { player: AreenaPlayerService ->
        Timber.d("handleMediaSearch started playing")
    }

    /**
     * Starts three collectors in the receiver scope: login responses, the user queue, and
     * media-context changes.
     */
    private fun CoroutineScope.activityLaunchCoroutine() {
        launch {
            // collectLatest cancels unfinished handling when a newer login response arrives. While
            // the profile panel is visible, only the badges refresh.
            currentUser.loginResponseFlow.collectLatest { loginResponse ->
                Timber.d("updateLoginState")

                val profileVisible =
                    supportFragmentManager.findFragmentById(R.id.profile_container)
                        ?.isVisible == true

                if (profileVisible) {
                    bottomNavigationFragment()?.updateBadges()
                } else {
                    // The landing check runs once per view model. When there is no 'current'
                    // fragment and the back stack is empty, the current context's landing child is
                    // opened if it is navigable. hasCheckedLanding stays true across recreation.
                    if (!viewModel.hasCheckedLanding) {
                        val lastFragment =
                            supportFragmentManager.findFragmentByTag("current")

                        if (null == lastFragment && 0 == supportFragmentManager.backStackEntryCount) {
                            // Landing page of the current (TV or radio) context.
                            val contextStore = viewModel.contextualService
                            val appUiConfig = contextStore.getCurrentContextAppUiConfig()
                            (appUiConfig.getLandingChild() as? INavigable)?.let { navigateTo(it) }
                        }

                        viewModel.hasCheckedLanding = true
                    }
                    // The campaign endpoint follows the user id, which is null when logged out. A
                    // response whose latest terms were not accepted logs the user out, and errors
                    // from that are only logged.
                    pinPointWrapper.updateEndpoint(loginResponse?.userId)

                    loginResponse?.let {
                        if (!it.latestTermsOfServiceAccepted) {
                            loginService.logoutSubscription.subscribe({ }, { throwable -> Timber.e(throwable) })
                        }
                    }
                    bottomNavigationFragment()?.updateBadges()
                }
            }
        }
        launch {
            // A non-empty queue re-runs the mini-player visibility check; an empty queue does
            // nothing.
            areenaUserQueueController.getUserQueue().collect { data ->
                if (data.isNotEmpty()) {
                    playbackManager.initialMiniPlayerVisibilityCheck()
                }
            }
        }

        // Reset the navigation whenever the media context changes.
        launch {
            // The flow replays the current context to a new collector: only later values are changes.
            contextualService.currentContextChangedSharedFlow.drop(1).collectLatest { mediaContext ->
                Timber.d("onContextChangedSharedFlow mediaContext=$mediaContext")

                // Keep the navigation stack clean.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Popping the first entry inclusively empties the whole back stack, not just
                    // the top page, before the new context's landing page is added below.
                    supportFragmentManager.popBackStackImmediate(
                        supportFragmentManager.getBackStackEntryAt(0).id,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                // After the back stack is emptied, the spinner replaces the content if a 'current'
                // fragment exists, the search query is cleared, and a new bottom bar replaces the
                // old one for the new context.
                resetContentFragment()
                skipLandingNavigation = false

                searchViewModel.queryState.postValue(SearchQuery("", false))

                supportFragmentManager.beginTransaction()
                    .replace(R.id.bottom_navigation_container, BottomNavigationFragment())
                    .commit()

                if (skipLandingNavigation) {
                    skipLandingNavigation = false
                } else {
                    // Landing page of the current (TV or radio) context.
                    val contextStore = viewModel.contextualService
                    val appUiConfig = contextStore.getCurrentContextAppUiConfig()
                    (appUiConfig.getLandingChild() as? INavigable)?.let { navigateTo(it) }
                }
            }
        }
    }

    /**
     * Each of these small providers returns, when invoked, the activity's default view-model
     * factory, its view-model store or its creation extras, read from the activity at that moment.
     */
    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class FactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    /**
     * Returns the producer's extras when a producer is set, otherwise the activity's default
     * creation extras.
     */
    class ExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            var extras: CreationExtras? = null
            if (extrasProducer != null) {
                extras = extrasProducer!!.invoke()
            }
            return extras ?: activity.defaultViewModelCreationExtras
        }
        private val extrasProducer: (() -> CreationExtras)? = null
    }

    class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class StoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    /**
     * Same fallback as ExtrasProvider: the producer's extras when one is set, otherwise the
     * activity's default creation extras.
     */
    class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            var extras: CreationExtras? = null
            if (extrasProducer != null) {
                extras = extrasProducer!!.invoke()
            }
            return extras ?: activity.defaultViewModelCreationExtras
        }
        private val extrasProducer: (() -> CreationExtras)? = null
    }
}
