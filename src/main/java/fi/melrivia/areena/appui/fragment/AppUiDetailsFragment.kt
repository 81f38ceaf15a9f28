package fi.melrivia.areena.appui.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.core.C
import androidx.compose.animation.core.y
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yle.webtv.R
import com.yle.webtv.databinding.FragmentAppUiDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import fi.melrivia.areena.appui.adapter.viewholder.DispatchClickListener
import fi.melrivia.areena.appui.adapter.viewholder.ReminderViewHolder
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.extensions.toFlow
import fi.melrivia.areena.feature.ShareIntentFactory
import fi.melrivia.areena.provider.ProgramCardProvider
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.ControlBinder
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.ui.ToggleState
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.activity.CommentingWebViewActivity
import fi.melrivia.areena.util.FavoriteChangeNotifier
import fi.melrivia.areena.util.FavoriteToggler
import fi.melrivia.areena.util.NotificationSubscriptionManager
import fi.melrivia.areena.util.argumentNullable
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import app.appui.Page
import queue.QueueController
import fi.melrivia.areena.util.ContentRestrictionManager
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import app.events.ToolbarChangedEvent

@AndroidEntryPoint
class AppUiDetailsFragment : AppUiInjectedFragment(), Dismissible {

    private var title: String? = null
    private var binding: FragmentAppUiDetailsBinding? = null

    @Inject
    @JvmField
    var queueController: QueueController? = null

    @Inject
    lateinit var favoriteToggleUtils: FavoriteToggler

    @Inject
    lateinit var notificationToggleUtils: NotificationSubscriptionManager

    @Inject
    lateinit var episodeInfoProvider: ProgramCardProvider

    @Inject
    lateinit var contentRestrictionManager: ContentRestrictionManager

    private var controlBinder: ControlBinder? = null
    private var shareIntentFactory: ShareIntentFactory? = null
    internal var recyclerInitializer: RecyclerInitializer? = null

    private lateinit var profileSubscriptions: CompositeSubscription
    private var loginStateSubscription: Subscription? = null
    private var refreshSubscription: Subscription? = null
    private var episodeSubscription: Subscription? = null

    private var viewId: String? by argumentNullable()

    private var programView: ProgramView? by argumentNullable()

    internal val detailsViewModel by viewModels<AppUiDetailsViewModel>()

    /**
     * Sets resumingFragments to false so the first handleProgramView call reports a page view
     * event.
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
        // Inflated without a parent; the fragment framework attaches the returned root to the
        // container.
        binding = FragmentAppUiDetailsBinding.inflate(inflater, null, false)
        profileSubscriptions = CompositeSubscription()
        return binding!!.root
    }

    /**
     * Subscriptions are released before the binding is cleared, so no callback can reach a null
     * binding after this.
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
        // When a reload is pending, observers are not re-bound to the header card, which may be
        // stale.
        if (hasPendingReload()) {
            return
        }

        recyclerInitializer?.isResumed = false
        // Re-binds favorite and notification observers to the current header card.
        favoriteToggleUtils.observe(detailsViewModel.state.value.headerCard?.favoritableId) {
            refreshParentActivity()
        }
        notificationToggleUtils.observe(detailsViewModel.state.value.headerCard?.notificationSubscriptionId)
    }

    override fun onStart() {
        // Subscribed before super.onStart, and released in onStop, so refresh events only arrive
        // while started.
        refreshSubscription = appUiViewModel.refreshEvents.subscribe { onLoginStatusChanged() }
        super.onStart()
    }

    override fun onStop() {
        refreshSubscription?.unsubscribe()
        refreshSubscription = null
        val model = detailsViewModel
        // Keeps the selected inner list filter in the view model so it outlives this view.
        val option = recyclerInitializer?.selectedFilter
        model.mutableState.update {
            it.copy(currentInnerListFilterOption = option)
        }
        context?.let { safeContext ->
            val stopModel = detailsViewModel
            // This cast throws if the context is not the Hilt fragment wrapper.
            val wrapper = safeContext as ViewComponentManager.FragmentContextWrapper
            // Unregisters the reminder receiver while stopped; handleProgramView registers a new
            // one.
            stopModel.reminderReceiver?.let {
                LocalBroadcastManager.getInstance(wrapper).unregisterReceiver(it.receiver)
            }
            stopModel.reminderReceiver = null
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler initializer must exist before loadProgramView, because handleProgramView
        // passes it to selectTab.
        recyclerInitializer = RecyclerInitializer(binding!!.recycler, viewLifecycleOwner, null)
        // The app bar and the details container both render DetailsContent from the same view
        // model state.
        binding!!.appBarContent.findViewById<ComposeView?>(R.id.fragment_details_appbar_composable)?.apply {
            setContent {
                DetailsContent()
            }
        }

        binding!!.detailsContainer.findViewById<ComposeView?>(R.id.fragment_details_composable)?.apply {
            setContent {
                DetailsContent()
            }
        }

        binding!!.setClickListener(DispatchClickListener(this))
        loadProgramView()

        // Stores the top system bar inset in state and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.frame) { _, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            detailsViewModel.mutableState.update { it.copy(appBarInset = topInset) }
            insets
        }
        if (isVisible) {
            dismiss()
        }
        // Every login state emission reloads the program view; errors are only logged.
        loginStateSubscription = userSession.loginState.observe()
            .subscribe(
                { loadProgramView() },
                { onError() }
            )
    }

    private fun onError() {
        Timber.d("Login state onError()")
    }

    private fun handleProgramView(data: ProgramView) {
        val resumed = (activity as AreenaBaseActivity).resumingFragments.value
        // A page view event is sent only when resumingFragments is false.
        if (!resumed) {
            val page = Page<ProgramView>()
            page.setData(data)
            page.setExpires(null as Long?)
            analyticsTracker.sendPageViewEvent((page.getData() as ProgramView?)?.analytics, false)
        }
        detailsViewModel.mutableState.update { it.copy(programView = data, headerCard = data.header) }

        title = data.title
        // Sections without a title are left out, so only titled sections become tabs.
        val sections = data.childrenFiltered.filter { it.title != null }
        val initializer = recyclerInitializer
        if (sections.isNotEmpty()) {
            detailsViewModel.mutableState.update { it.copy(tabs = sections) }

            // Restores the previously selected tab, or the first tab when none is stored.
            detailsViewModel.selectTab(detailsViewModel.mutableState.value.currentTabIndex ?: 0, initializer)
        } else {
            Timber.d("Tabs are empty or null")
        }

        Timber.d(" programView %s", data)
        val card = data.header
        binding!!.setLifecycleOwner(this)
        binding!!.appBar.addOnOffsetChangedListener(ItemCallbacks(this))
        favoriteToggleUtils.observe(
            card?.favoritableId
        ) { refreshParentActivity() }
        notificationToggleUtils.observe(card?.notificationSubscriptionId)
        // Queue membership is collected only while the fragment is at least STARTED.
        lifecycleScope.launch {
            card?.id?.let { id ->
                queueController?.observeQueueItem(id)
                    ?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    ?.collect { queueItem ->
                        card.isInUserQueue?.set(queueItem != null)
                    }
            }
        }

        binding!!.recycler.visibility = View.VISIBLE
        context?.let { context ->
            val model = detailsViewModel
            val headerCard = model.state.value.headerCard
            if (headerCard != null) {
                // The reminder flag reflects whether the reminder manager holds a reminder for
                // this card id.
                headerCard.hasReminder.set(model.reminderManager.getReminder(headerCard.id) != null)
                val wrapper = context as ViewComponentManager.FragmentContextWrapper
                // Any previous receiver is unregistered first, so at most one receiver per view
                // model listens for reminder updates.
                model.reminderReceiver?.let {
                    LocalBroadcastManager.getInstance(wrapper).unregisterReceiver(it.receiver)
                }
                model.reminderReceiver = null
                val reminderReceiver = ReminderViewHolder.ReminderUpdateReceiver(headerCard)
                model.reminderReceiver = reminderReceiver
                // Listens only for broadcasts whose action is "update-reminder-" plus the header
                // card id.
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    reminderReceiver.receiver,
                    IntentFilter("update-reminder-" + headerCard.id)
                )
            }
        }
        val backgroundModel = detailsViewModel
        val backgroundColor = resources.getColor(R.color.fragment_details_background)
        val audioCard = backgroundModel.state.value.headerCard
        if (audioCard != null && audioCard.isAudio) {
            // Launched in viewModelScope, so applying the background is not cancelled when the
            // view is destroyed.
            backgroundModel.viewModelScope.launch {
                backgroundModel.applyAudioBackground(audioCard, backgroundColor)
            }
        }
    }

    private fun loadProgramView() {
        val view = programView
        // A program view held by this fragment is reused unless a reload is pending; otherwise it
        // is fetched.
        if (view != null && !hasPendingReload()) {
            handleProgramView(view)
            return
        }
        // Stays expanded while loading; both the success and failure paths collapse it again.
        detailsViewModel.setExpanded(true)
        // Cancels any earlier request so only one result can reach handleProgramView.
        episodeSubscription?.unsubscribe()
        episodeSubscription = episodeInfoProvider.getProgramView(forceNetwork = false,
            includeChildren = false,
            id = viewId)
            .subscribe(
                { episodeInfo ->
                    handleProgramView(episodeInfo as ProgramView)
                    detailsViewModel.setExpanded(false)
                },
                { fetchFailed() })
    }

    private fun fetchFailed() {
        detailsViewModel.setExpanded(false)
    }

    fun refreshParentActivity() {
        (activity as? FavoriteChangeNotifier.Listener)?.onFavoritesChanged()
    }

    private fun showToast(stringResource: Int) {
        context?.let { context ->
            Toast.makeText(context, stringResource, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openComments() {
        // The url extra is null when the header card has no comment destination.
        val destination = detailsViewModel.state.value.headerCard?.commentNavigator?.destination
        val url = destination?.uri
        val intent = Intent(requireContext(), CommentingWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("loading_spinner_auto_hide", true)
        startActivity(intent)
    }

    private fun toggleFavorite() {
        val card = detailsViewModel.state.value.headerCard
        favoriteToggleUtils.toggleFavorite(
            card?.favoritableId,
            requireContext(),
            {
                showToast(R.string.favorite_added)
            }
        ) {
            showToast(R.string.favorite_removed)
        }
    }

    override fun onLoginStatusChanged() {
        detailsViewModel.mutableState.update { it }
    }

    @Composable
    private fun DetailsContent() {
        val currentState = detailsViewModel.state.collectAsState()
        DetailsContent(
            state = currentState.value,
            additionalContentPadding = 16f
        )
    }

    @Composable
    private fun DetailsContent(state: AppUiDetailsUiState, additionalContentPadding: Float = 16f) {
        val headerCard = state.headerCard
        // Queue state is null when there is no header card id or no queue controller, which shows
        // as not in the queue.
        val queueFlow = headerCard?.id?.let { queueController?.observeQueueItem(it) }
        val queueItem = queueFlow?.collectAsStateWithLifecycle(initialValue = null)
        // Both toggle states show NORMAL until their flows emit.
        val favoriteState = favoriteToggleUtils.favoriteState.toFlow()
            .collectAsStateWithLifecycle(initialValue = ToggleState.NORMAL)
        val notificationState = notificationToggleUtils.subscriptionState.toFlow()
            .collectAsStateWithLifecycle(initialValue = ToggleState.NORMAL)
        // Age rating text paired with its description, only when both are known
        val ageRating = headerCard?.labels?.ratingAge?.let { ratingAge ->
            val formatted = ratingAge.formatted
            val description = contentRestrictionManager.getRatingDescription(ratingAge)
            if (formatted != null && description != null) formatted to description else null
        }
        val isLandscape = C()
        val isTablet = y()
        val ratingReasons = headerCard?.labels?.let { labels ->
            val restrictionReasons = contentRestrictionManager.getRestrictionReasons(labels)
            // Formatted rating reasons come first, followed by the content restriction reasons.
            labels.ratingReasons.mapNotNull { it.formatted } + restrictionReasons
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
            )
        }
    }

    override fun dismiss() {
        // The toolbar is updated only when the activity implements ToolbarListener.
        if (activity is ToolbarChangedEvent.ToolbarListener) {
            val event = ToolbarChangedEvent(showBackButton = true, isTransparent = true)
            (activity as ToolbarChangedEvent.ToolbarListener?)?.updateToolbar(event)
        }
    }

    companion object {
        fun newInstance(viewId: String?): AppUiDetailsFragment =
            AppUiDetailsFragment().apply { this.viewId = viewId }
    }
}
