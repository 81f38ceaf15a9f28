/*
 * Shows a program's details page. The page data comes from the programView argument, or is fetched
 * by viewId, and is pushed into the view model's mutable state. A Compose header in the app bar
 * and container draws from that state, while a RecyclerInitializer drives the tabbed lists. Setup
 * runs in lifecycle order: onCreateView inflates the binding, and onViewCreated builds the
 * recycler, sets the Compose content, loads the data and subscribes to login events. onStart and
 * onStop attach and release a second login listener and the reminder receiver, and onDestroyView
 * drops the subscriptions and the binding. Header buttons call back into this fragment or into
 * action objects built with it.
 */
package fi.melrivia.areena.appui.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yle.webtv.R
import app.databinding.MainContentBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import fi.melrivia.areena.appui.adapter.viewholder.DispatchClickListener
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.extensions.asFlow
import fi.melrivia.areena.feature.ShareIntentFactory
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.ControlManager
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.activity.CommentingWebViewActivity
import fi.melrivia.areena.util.FavoriteToggleUtils
import fi.melrivia.areena.util.NotificationToggleUtils
import fi.melrivia.areena.util.argumentNullable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import app.appui.Page
import fi.melrivia.areena.userqueue.UserQueueController
import fi.melrivia.areena.util.ContentRestrictionManager
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import fi.melrivia.areena.event.ToolbarChangedEvent
import fi.melrivia.areena.event.LoginStateChangedEvent
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.reminder.ReminderController
import fi.melrivia.areena.service.ShareService
import fi.melrivia.areena.service.AbstractLoginService

/**
 * Hilt-injected details fragment whose dismiss() hides the activity toolbar and switches its home
 * button to back.
 */
@AndroidEntryPoint
class AppUiDetailsFragment : AppUiInjectedFragment(), Dismissible {

    /**
     * Set from each handled ProgramView, and stays null until the first one arrives.
     */
    internal var title: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below assumes it
     * runs inside that window.
     */
    private var binding: MainContentBinding? = null

    /**
     * Nullable injection, so each user queue lookup goes through ?. and is skipped when no
     * controller is present.
     */
    @Inject
    @JvmField
    var userQueueController: UserQueueController? = null

    @Inject
    lateinit var favoriteToggleUtils: FavoriteToggleUtils

    @Inject
    lateinit var notificationToggleUtils: NotificationToggleUtils

    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider

    @Inject
    lateinit var contentRestrictionManager: ContentRestrictionManager

    @Inject
    lateinit var controlManager: ControlManager

    @Inject
    lateinit var shareService: ShareService

    @Inject
    lateinit var castController: AbstractCastController

    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider

    @Inject
    lateinit var reminderController: ReminderController

    /**
     * Created in onViewCreated, so it is null before then, and onResume and onStop reach it
     * through ?.
     */
    internal var recyclerInitializer: RecyclerInitializer? = null

    /**
     * Created in onCreateView and unsubscribed in onDestroyView; being lateinit, touching it
     * before onCreateView throws.
     */
    private lateinit var profileSubscriptions: CompositeSubscription
    private var loginStateSubscription: Subscription? = null
    private var refreshSubscription: Subscription? = null
    private var episodeSubscription: Subscription? = null
    /**
     * Replaced on each handleProgramView, with the old one removed first, so the app bar holds at
     * most one of these listeners.
     */
    private var appBarOffsetListener: AppBarOffsetListener? = null
    /**
     * Cancelled before each relaunch, so only one user queue collector runs at a time.
     */
    private var userQueueJob: Job? = null

    /**
     * Kept in the fragment arguments, so it survives recreation; newInstance sets it.
     */
    private var viewId: String? by argumentNullable()

    /**
     * When present in the arguments, loadProgramView shows it directly instead of fetching.
     */
    private var programView: ProgramView? by argumentNullable()

    internal val detailsViewModel by viewModels<AppUiDetailsViewModel>()

    /**
     * Pushes false to resumingFragments; handleProgramView reads this value and sends page
     * analytics only while it is false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AreenaBaseActivity).resumingFragments.onNext(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_ui_details, null, false)
        profileSubscriptions = CompositeSubscription()
        return binding!!.getRoot()
    }

    /**
     * Unsubscribes before clearing the binding, so a late login or fetch callback cannot reach
     * handleProgramView's binding!! after it is null.
     */
    override fun onDestroyView() {
        loginStateSubscription?.unsubscribe()
        episodeSubscription?.unsubscribe()
        profileSubscriptions.unsubscribe()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // While a reload is pending, the resume refresh of the recycler and icons is skipped.
        if (hasPendingReload()) {
            return
        }

        recyclerInitializer?.isResumed?.set(false)
        // Re-reads favorite and notification state for the header card; the ids are null when no
        // header has loaded yet.
        favoriteToggleUtils.updateFavorite(detailsViewModel.state.value.headerCard?.favoritableId) {
            refreshParentActivity()
        }
        notificationToggleUtils.updateNotification(detailsViewModel.state.value.headerCard?.notificationSubscriptionId)
    }

    override fun onStart() {
        // Live only from onStart to onStop, so login changes reach onLoginStatusChanged only while
        // the fragment is started.
        refreshSubscription = bus.events.filter { it is LoginStateChangedEvent }.subscribe { onLoginStatusChanged() }
        super.onStart()
    }

    override fun onStop() {
        refreshSubscription?.unsubscribe()
        refreshSubscription = null
        // Saves the recycler's selected filter into view model state, which outlives this view, so
        // the choice can be restored later.
        val model = detailsViewModel
        val option = recyclerInitializer?.selectedFilter
        model.mutableState.update {
            it.copy(currentInnerListFilterOption = option)
        }
        context?.let { safeContext ->
            val stopModel = detailsViewModel
            // The cast expects Hilt's fragment context wrapper, and any other context type throws
            // ClassCastException.
            val wrapper = safeContext as ViewComponentManager.FragmentContextWrapper
            // Unregisters the reminder receiver that handleProgramView registered, and clears it
            // so a stopped fragment gets no reminder broadcasts.
            stopModel.viewHolderListener?.let {
                LocalBroadcastManager.getInstance(wrapper).unregisterReceiver(it.receiver)
            }
            stopModel.viewHolderListener = null
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerInitializer = RecyclerInitializer(binding!!.recyclerView, viewLifecycleOwner, null)
        // Both Compose hosts render the same DetailsContent from one state; a host missing from
        // the layout is simply skipped.
        binding!!.appBar.findViewById<ComposeView?>(R.id.fragment_details_appbar_composable)?.apply {
            setContent {
                DetailsContent()
            }
        }

        binding!!.container.findViewById<ComposeView?>(R.id.fragment_details_composable)?.apply {
            setContent {
                DetailsContent()
            }
        }

        binding!!.setClickListener(DispatchClickListener(this, 1))
        // Runs only after recyclerInitializer exists, because handleProgramView passes it to
        // selectTab.
        loadProgramView()

        // Stores the top system bar inset in state for the Compose header, and returns the insets
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.frame) { _, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            detailsViewModel.mutableState.update { it.copy(appBarInset = topInset) }
            insets
        }
        // If the fragment is already visible here, the activity toolbar is hidden right away.
        if (isVisible) {
            dismiss()
        }
        // Each login change reloads the page; an error is only logged, and under RxJava it also
        // ends this subscription.
        loginStateSubscription = bus.events.filter { it is LoginStateChangedEvent }
            .subscribe(
                { loadProgramView() },
                { onError() }
            )
    }

    private fun onError() {
        Timber.d("Login state onError()")
    }

    /**
     * Applies fetched or argument data to state, tabs, app bar, icons, the user queue flag, the
     * reminder receiver and the audio background, in that order.
     */
    private fun handleProgramView(data: ProgramView) {
        val resumed = (activity as AreenaBaseActivity).resumingFragments.value
        if (!resumed) {
            // Wraps the data in a Page only to reach its analytics, which are sent once per
            // handled view.
            val page = Page<ProgramView>()
            Page.setData(page, data)
            Page.setExpires(page, null)
            page.data?.analytics?.let { analyticsHelper.sendAnalytics(it, false) }
        }
        detailsViewModel.mutableState.update { it.copy(programView = data, headerCard = data.header) }

        title = data.title
        // Only titled children become tabs; for example, three children with one untitled give two
        // tabs.
        val sections = data.childrenFiltered.filter { it.title != null }
        val initializer = recyclerInitializer
        if (sections.isNotEmpty()) {
            detailsViewModel.mutableState.update { it.copy(tabs = sections) }

            // Reselects the stored tab index, or 0 the first time, so a reload keeps the chosen
            // tab.
            detailsViewModel.selectTab(detailsViewModel.mutableState.value.currentTabIndex ?: 0, initializer)
        } else {
            Timber.d("Tabs are empty or null")
        }

        Timber.d(" programView %s", data)
        val card = data.header
        binding!!.setLifecycleOwner(this)
        appBarOffsetListener?.let { binding!!.appBar.removeOnOffsetChangedListener(it) }
        appBarOffsetListener = AppBarOffsetListener(this).also { binding!!.appBar.addOnOffsetChangedListener(it) }
        favoriteToggleUtils.updateFavorite(
            card?.favoritableId
        ) { refreshParentActivity() }
        notificationToggleUtils.updateNotification(card?.notificationSubscriptionId)
        userQueueJob?.cancel()
        // Collects only while at least STARTED, and sets the header's in-queue flag to true
        // whenever the queue emits a non-null item.
        userQueueJob = lifecycleScope.launch {
            card?.id?.let { id ->
                userQueueController?.getFromUserQueue(id)?.asFlow()
                    ?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    ?.collect { queueItem ->
                        card.isInUserQueue?.set(queueItem != null)
                    }
            }
        }

        binding!!.recyclerView.visibility = View.VISIBLE
        context?.let { context ->
            val model = detailsViewModel
            val headerCard = model.state.value.headerCard
            if (headerCard != null) {
                // The header's reminder flag is true when reminderController finds a reminder for
                // its id.
                headerCard.hasReminder.set(reminderController.findReminder(headerCard.id) != null)
                val wrapper = context as ViewComponentManager.FragmentContextWrapper
                // Drops any earlier receiver first, so each header has exactly one registered.
                model.viewHolderListener?.let {
                    LocalBroadcastManager.getInstance(wrapper).unregisterReceiver(it.receiver)
                }
                model.viewHolderListener = null
                val reminderReceiver = CardViewHolder.ReminderHolder(headerCard)
                model.viewHolderListener = reminderReceiver
                // Listens for the action "update-reminder-" plus the header id, for example
                // "update-reminder-42" for id 42.
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    reminderReceiver.receiver,
                    IntentFilter("update-reminder-" + headerCard.id)
                )
            }
        }
        val backgroundModel = detailsViewModel
        val backgroundColor = resources.getColor(R.color.fragment_details_background)
        val audioCard = backgroundModel.state.value.headerCard
        // Only audio headers get the computed background, applied in viewModelScope so it
        // continues past this view.
        if (audioCard != null && audioCard.isAudio) {
            backgroundModel.viewModelScope.launch {
                backgroundModel.applyAudioBackground(audioCard, backgroundColor)
            }
        }
    }

    /**
     * Uses the argument ProgramView unless a reload is pending; otherwise it fetches by viewId,
     * and the loader stays expanded until success or failure.
     */
    internal fun loadProgramView() {
        val view = programView
        if (view != null && !hasPendingReload()) {
            handleProgramView(view)
            return
        }
        detailsViewModel.setExpanded(true)
        // Unsubscribes the previous fetch so only the latest result is handled.
        episodeSubscription?.unsubscribe()
        episodeSubscription = episodeInfoProvider.getProgramViewForItemId(isSimulcast = false,
            isPlayerView = false,
            id = viewId)
            .subscribe(
                { episodeInfo ->
                    handleProgramView(episodeInfo)
                    detailsViewModel.setExpanded(false)
                },
                { fetchFailed() })
    }

    /**
     * Stops the list's timers and loading while another page is shown over this one.
     */
    fun setContentLoaderPaused() {
        recyclerInitializer?.onPause()
    }

    /**
     * A failed fetch only collapses the loader, and no message is shown.
     */
    private fun fetchFailed() {
        detailsViewModel.setExpanded(false)
    }

    /**
     * Notifies userUpdateStates that a favorite changed; it is passed as the callback of
     * updateFavorite.
     */
    fun refreshParentActivity() {
        userUpdateStates.onFavoriteUpdated()
    }

    /**
     * Shows nothing when the fragment is no longer attached to a context.
     */
    internal fun showToast(stringResource: Int) {
        context?.let { context ->
            Toast.makeText(context, stringResource, Toast.LENGTH_SHORT).show()
        }
    }

    internal fun openComments() {
        // The url is null when there is no header or comment navigator, and it is still passed to
        // the activity as null.
        val destination = detailsViewModel.state.value.headerCard?.commentNavigator?.destination
        val url = destination?.uri
        val intent = Intent(requireContext(), CommentingWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("loading_spinner_auto_hide", true)
        startActivity(intent)
    }

    /**
     * Both callbacks get the header card captured at the time of the click.
     */
    internal fun toggleFavorite() {
        val card = detailsViewModel.state.value.headerCard
        favoriteToggleUtils.toggleFavorite(
            card?.favoritableId,
            requireContext(),
            FavoriteAddCallback(this, card),
            FavoriteRemoveCallback(this, card))
    }

    /**
     * Shares the header card through the chooser; nothing happens when no share intent can be
     * built for it.
     */
    private fun share() {
        val card = detailsViewModel.state.value.headerCard
        shareService.createShareIntent(card)?.let { startActivity(Intent.createChooser(it, null)) }
    }

    /**
     * Opens the identification web view, which lets a user travelling in the EU watch content
     * restricted to Finland.
     */
    private fun startPortabilityIdentification() {
        loginService.showTunnusWebview(requireContext(), AbstractLoginService.TUNNUS_VIEW_TYPE_IDENTIFICATION, emptyMap())
    }

    override fun onLoginStatusChanged() {
        detailsViewModel.mutableState.update { it }
    }

    @Composable
    private fun DetailsContent() {
        // Collects view model state and hands each value to the stateless overload below.
        val currentState = detailsViewModel.state.collectAsState()
        DetailsContent(
            state = currentState.value,
            additionalContentPadding = 16f
        )
    }

    @Composable
    private fun DetailsContent(state: AppUiDetailsUiState, additionalContentPadding: Float = 16f) {
        val headerCard = state.headerCard
        // The queue button shows as active when the user queue emits an item for the header id;
        // with no controller or header it stays inactive.
        val queueFlow = headerCard?.id?.let { userQueueController?.getFromUserQueue(it)?.asFlow() }
        val queueItem = queueFlow?.collectAsStateWithLifecycle(initialValue = null)
        // Favorite and notification icons start as NORMAL until their observables emit.
        val favoriteState = favoriteToggleUtils.favoriteStateObservable.asFlow()
            .collectAsStateWithLifecycle(initialValue = IconState.NORMAL)
        val notificationState = notificationToggleUtils.notificationStateObservable.asFlow()
            .collectAsStateWithLifecycle(initialValue = IconState.NORMAL)
        // Age rating text paired with its description, only when both are known
        val ageRating = headerCard?.labels?.ratingAge?.let { ratingAge ->
            val formatted = ratingAge.formatted
            val description = contentRestrictionManager.getRatingDescription(ratingAge)
            // The pair needs both the formatted rating and its description; if either is null,
            // ageRating is null.
            if (formatted != null && description != null) formatted to description else null
        }
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Counts as a tablet when the smallest width is at least 600dp; for example, 411dp gives
        // false.
        val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
        val ratingReasons = headerCard?.labels?.let { labels ->
            val restrictionReasons = contentRestrictionManager.getRestrictionReasons(labels)
            restrictionReasons
        }
        val genericLabels = headerCard?.labels?.joinedGenericLabelsByPriority
        AreenaTheme {
            DetailsHeader(
                state = state,
                headerCard = headerCard,
                favoriteState = favoriteState.value,
                notificationState = notificationState.value,
                isInUserQueue = queueItem?.value != null,
                ageRating = ageRating,
                ratingReasons = ratingReasons,
                genericLabels = genericLabels,
                additionalContentPadding = additionalContentPadding,
                isTablet = isTablet,
                isLandscape = isLandscape,
                onFavoriteClick = { toggleFavorite() },
                onCommentsClick = { openComments() },
                onPlayClick = PlayNavigatorAction(this),
                onReminderClick = ReminderButtonAction(this),
                onUserQueueClick = UserQueueClickAction(this),
                onPortabilityClick = { startPortabilityIdentification() },
                onNotificationClick = NotificationToggleAction(this),
                onShareClick = { share() },
                onSeriesLinkClick = { label -> OpenPointerAction(this, label)() },
            )
        }
    }

    /**
     * Acts only when the activity implements the toolbar listener; it sends a back home button
     * with the toolbar hidden.
     */
    override fun dismiss() {
        if (activity is ToolbarChangedEvent.ToolbarChangedEventListener) {
            val event = ToolbarChangedEvent(homeButtonState = ToolbarChangedEvent.HOME_BUTTON_STATE_BACK, shouldHide = true)
            (activity as ToolbarChangedEvent.ToolbarChangedEventListener?)?.onToolbarEventChanged(event)
        }
    }

    companion object {
        /**
         * Sets only viewId, so no programView argument exists and loadProgramView fetches the
         * page.
         */
        fun newInstance(viewId: String?): AppUiDetailsFragment =
            AppUiDetailsFragment().apply { this.viewId = viewId }
    }
}
