/*
 * Shows one ViewModelCard in a data-binding layout: it sets the binding variables and click
 * listeners, builds the control and reference buttons, and keeps the card's watch progress,
 * reminder flag and user-queue flag up to date. Dependencies are injected when the holder is
 * built. Each full bind sets the card, then reads or fetches history, starts a coroutine that
 * watches the user queue, and may subscribe for reference controls. A reminder broadcast receiver
 * is registered in onUnbind and removed in onBindStart and onRecycle. onRecycle also ends the Rx
 * subscriptions and the queue job.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.cardlist.CardListAdapter
import click.PlayClickListener
import com.yle.webtv.R
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.shared.BR
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.ImpressionAnalyticsHandler
import fi.melrivia.areena.appui.PersistentStateAppUiSelector
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.extensions.filterNotNull
import fi.melrivia.areena.model.ImpressionAnalytics
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.reminder.ReminderController
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.ui.ControlManager
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.util.BaseSubscriber
import fi.melrivia.areena.util.CallbackSubscriber
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import fi.melrivia.areena.userqueue.UserQueueController
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

/**
 * A [BaseViewHolder] that displays a [ViewModelCard]
 */
open class CardViewHolder(
    override val binding: ViewDataBinding,
    cardListener: Listener,
    private val presentation: ViewPresentation? = null
) : BaseViewHolder<ViewModelCard>(binding) {

    /** Set by the list adapter when this row shows a search result. */
    var searchResult = false

    /**
     * Listener for events that the [CardViewHolder] generates. The listener must be supplied to
     * the [CardViewHolder] at the time of construction
     */
    interface Listener {
        /**
         * Called when the card has been triggered (clicked)
         */
        fun onCardAction(holder: CardViewHolder)

        /**
         * Receives a control chosen from the card. The default onOperatorSelected also forwards
         * here.
         */
        fun onControlClicked(holder: CardViewHolder, control: AppUiMenuChild)

        /**
         * An operator picked from the card's menu is handled like a control click.
         */
        fun onOperatorSelected(holder: CardViewHolder, operator: AppUiMenuChild) = onControlClicked(holder, operator)

        /**
         * Following the card's pointer counts as acting on the card.
         */
        fun onPointerClicked(holder: CardViewHolder) = onCardAction(holder)
    }

    val listener: Listener = cardListener
    /**
     * Sends a click impression before reporting the card action. onBind binds it as the control
     * icon click listener.
     */
    private val clickHandler: View.OnClickListener = View.OnClickListener {
        sendImpressionAnalytics()
        listener.onCardAction(this)
    }
    /**
     * Filled through the injected setter below and may stay null. When it is null, the user-queue
     * coroutine in onBind ends without updating anything.
     */
    private var userQueueRepository: UserQueueController? = null

    /**
     * Queue-watching coroutine from the last full bind. onRecycle cancels it.
     */
    private var userQueueJob: Job? = null

    @Inject
    fun setUserQueueController(queueController: UserQueueController?) {
        userQueueRepository = queueController
    }

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var impressionAnalyticsHandler: ImpressionAnalyticsHandler

    @Inject
    lateinit var controlManager: ControlManager

    @Inject
    lateinit var persistentStateAppUiSelector: PersistentStateAppUiSelector

    /**
     * Request for reference controls started by populateReferenceControls. onRecycle unsubscribes
     * it.
     */
    private var referencesSubscription: Subscription? = null

    /**
     * Set to true once the reference-controls request ends, whether it succeeded or failed.
     */
    var wasBound: Boolean = false
    /**
     * Each refreshHistory call unsubscribes the previous request before replacing it, so at most
     * one history fetch runs per holder.
     */
    private var historySubscription: Subscription? = null
    /**
     * Non-null only while its receiver is registered with LocalBroadcastManager.
     */
    private var reminderHolder: ReminderHolder? = null

    /**
     * View model for the [CardViewHolder]
     */
    lateinit var card: ViewModelCard

    /**
     * Service interface to access the user's history
     */
    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var currentUser: CurrentUser
    @Inject
    lateinit var reminderController: ReminderController

    /**
     * A holder to detect and react on changes on the reminders
     */
    class ReminderHolder(val card: ViewModelCard) {
        /**
         * Acts only when the text after "update-reminder-" in the action equals the card id; for
         * example, "update-reminder-42" updates the card with id "42". A missing extra sets
         * hasReminder to false.
         */
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Timber.d("onReceive intent: %s", intent)
                val cardId = intent.action?.substringAfter("update-reminder-", "")
                if (cardId == card.id) {
                    val hasReminder = intent.getBooleanExtra("fi.melrivia.areena.extra.has_reminder", false)
                    card.hasReminder.set(hasReminder)
                }
            }
        }
    }

    /**
     * Must run before any bind, because the lateinit fields throw if they are read while unset.
     */
    init {
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
    }

    /**
     * Refreshes the watch history progress of the card
     */
    fun refreshHistory() {
        // Without a signed-in user, the progress is left as it is.
        if (currentUser.hasUser()) {
            val id = card.id
            Timber.d("fetch history for id %s", id)
            // The null check is on labels.watchedDurationSeconds, but the else branch reads
            // card.watchedDurationSeconds.
            if (card.labels.watchedDurationSeconds == null) {
                // If the information about watched information isn't available,
                // read the watched data from the server...
                historySubscription?.unsubscribe()
                // Fetches on the io scheduler and delivers onNext on the main thread, where the
                // binding can be changed.
                historySubscription = historyService.getHistoryObservable(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<ViewModelCard>(0) {
                        override fun onNext(historyViewModelCard: ViewModelCard) {
                            Timber.d("got history %s", historyViewModelCard)
                            val progress = historyViewModelCard.historyProgressSeconds
                            val duration = historyViewModelCard.historyDurationSeconds
                            // A history duration of 0 falls back to the card's own duration. For
                            // example, progress 30 with history duration 0 and card duration 120
                            // gives 30/120.
                            updateProgress(
                                progress,
                                if (duration == 0) card.durationSeconds else duration
                            )
                        }
                    })
            } else {
                // ...otherwise just read the watched information from the
                // given view model
                updateProgress(card.watchedDurationSeconds, card.durationSeconds)
            }
        }
    }

    /**
     * Removes any earlier receiver first, so the holder never has two registered. It reads card,
     * which must have been set by an earlier onBind.
     */
    override fun onUnbind() {
        // remove previous receiver and create a new receiver
        removeReminderReceiver()
        reminderHolder = ReminderHolder(card)

        // register new receiver
        LocalBroadcastManager.getInstance(context).registerReceiver(
            reminderHolder!!.receiver,
            IntentFilter("update-reminder-" + card.id)
        )
    }

    /**
     * Override onBindStart to remove previous receiver
     */
    override fun onBindStart() {
        // Stops reminder broadcasts for the previous card before the new bind starts.
        removeReminderReceiver()
    }

    /**
     * Override onRecycle to remove receiver
     */
    override fun onRecycle() {
        // Releases everything the last bind started: the history and reference requests, the
        // reminder receiver and the queue coroutine.
        historySubscription?.unsubscribe()
        referencesSubscription?.unsubscribe()
        removeReminderReceiver()
        userQueueJob?.cancel()
    }

    /**
     * Can be called repeatedly; once reminderHolder is null it only resets the field.
     */
    fun removeReminderReceiver() {
        if (reminderHolder != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(reminderHolder!!.receiver)
        }
        reminderHolder = null
    }

    override fun onBind(model: ViewModelCard, payloads: List<Any>) {
        // An "update_progress" payload refreshes the history of the card that is already bound and
        // skips the rest of the bind. Any other payload falls through to a full bind.
        if (!payloads.isEmpty()) {
            // partially update if payload is not empty
            for (payload in payloads) {
                if (payload is String && payload == "update_progress") {
                    refreshHistory()
                    return
                }
            }
        }
        card = model
        binding.setVariable(BR.card, card)
        card.hasTransmissions()
        binding.setVariable(BR.transmissionHandlers, null)
        val clickListener: AppUiPointer? = card.pointer
        // Without a pointer, onCardClickListener is set to null further down.
        val pointerClickListener: PointerClickListener? = clickListener?.let { PointerClickListener(it, this) }
        refreshHistory()
        val operatorsAndActivators = card.operatorsAndActivators
        // The menu listener is set only when the card has controls or operators and activators.
        if (card.hasControls() || !operatorsAndActivators.isEmpty()) {
            val menuItemClickListener = MenuItemClickListener(this, operatorsAndActivators)
            binding.setVariable(BR.onControlClickListener, menuItemClickListener)
        }
        val view = binding.root

        // Hand the card's impression analytics over to its play control
        val controls = card.controlsFiltered.map { control ->
            if (card.impressionAnalytics != null && control is AppUiMenuChildNavigator && control.tag == "play") {
                // Sets the analytics on the control object itself instead of on a copy.
                control.also { it.impressionAnalytics = card.impressionAnalytics }
            } else {
                control
            }
        }

        controlManager.createControlButtons(
            view.findViewById<ViewGroup>(R.id.control_wrapper),
            controls,
            null
        )

        // Bound as onDetailsClickListener below.
        val listener: View.OnClickListener = DispatchClickListener(this, 0)
        val longClickListener = View.OnLongClickListener {
            // Returning false leaves the long click unconsumed, so it is only marked as a click
            // impression here.
            card.impressionAnalytics?.impressionType = ImpressionAnalytics.IMPRESSION_TYPE_CLICK
            false
        }
        val playClickListener: PlayClickListener = PlayClickListener(this)
        binding.setVariable(BR.onDetailsClickListener, listener)
        binding.setVariable(BR.onLongClickListener, longClickListener)
        // The reminder flag comes from a lookup in reminderController, so it starts out right even
        // before any broadcast arrives.
        card.hasReminder.set(reminderController.findReminder(card.id) != null)
        // The trailer needs a player and the low performance setting turned off; when the preference
        // is unset, its default is computed from the item's context.
        val shouldShowTrailer = card.player != null &&
                !AppUtils.instance.sharedPreferences.get().getBoolean(
                    "key_low_performance_setting_enabled",
                    Utils.isLowPerformanceDevice(itemView.context)
                )
        binding.setVariable(BR.shouldShowTrailer, shouldShowTrailer)
        // Captures the card of this bind, so the coroutine keeps updating that card even after
        // card is reassigned.
        val queueCard = card
        // No job is started when the binding has no lifecycle owner. The flow maps each queue to
        // the entry with this id, or to null. distinctUntilChanged then drops repeats, and
        // collectLatest sets isInUserQueue to whether an entry was found.
        val job = binding.getLifecycleOwner()?.lifecycleScope
            ?.launch {
                queueCard.id?.let { id ->
                    userQueueRepository?.getUserQueue()?.map { queue -> queue.firstOrNull { it.id == id } }
                        ?.distinctUntilChanged()
                        ?.collectLatest { queueCard.isInUserQueue.set(it != null) }
                }
            }
        userQueueJob = job

        binding.setVariable(BR.onCardClickListener, pointerClickListener)
        binding.setVariable(BR.onControlIconClickListener, clickHandler)
        binding.setVariable(BR.onPlayClickListener, playClickListener)
        populateReferenceControls(model, view)
        updateBadge()
        // Applies the variables at once, so the views show this card before the method returns.
        binding.executePendingBindings()

        // The impression is saved only after the views have been bound.
        card.impressionAnalytics?.let { impressionAnalyticsHandler.saveImpressionAnalytics(it) }
    }

    fun updateBadge() {
        // Layouts without the badge view give null, and the ?. calls below then do nothing.
        val view = binding.root.findViewById<View>(R.id.badge_continue_root)
        if (card.isProgress.get()) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Stamps the impression as a click with the current time before sending it alone.
     */
    fun sendImpressionAnalytics() {
        card.impressionAnalytics?.let {
            it.impressionType = ImpressionAnalytics.IMPRESSION_TYPE_CLICK
            it.impressionTimestamp = AppUtils.now().millis
            Timber.i("sendSingleImpressionAnalytics()")
            impressionAnalyticsHandler.sendSingleImpressionAnalytics(it)
        }
    }

    private fun populateReferenceControls(contentCard: ViewModelCard, view: View) {
        run {
            if (contentCard.hasReferences) {
                // Reference controls are shown only for the Grid layout with Wide image and
                // ExtraLarge size. Every other style falls through to clearing them.
                if (presentation?.listStyle?.let {
                    it.layout == AppUiListStyle.Layout.Grid &&
                        it.image == AppUiListStyle.Image.Wide &&
                        it.size == AppUiListStyle.Size.ExtraLarge
                } == true) {

                    // The first time, a request is made and referencesReady is set to false. The
                    // result is stored on the card, so a later bind of the same card takes the
                    // else branch and reuses it.
                    if (!contentCard.hasReferenceControls) {
                        binding.setVariable(BR.referencesReady, false)
                        // One request for each reference that has a destination; the controls
                        // of every answered request are collected.
                        referencesSubscription = controlManager.createReferenceControls(contentCard)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate { wasBound = true }
                            .subscribe({ menuList ->
                            val referenceControls = menuList
                            contentCard.setReferenceControls(referenceControls)
                            showReferenceControls(referenceControls)
                        }, { ex -> ex.printStackTrace() })
                    } else {
                        binding.setVariable(BR.referencesReady, true)
                        contentCard.getReferenceControls()?.let {
                            showReferenceControls(it)
                        }
                    }
                    // Leaves the run block, so the clearing below applies only to cards without
                    // references or with another list style.
                    return@run
                }
            }
            binding.setVariable(BR.referencesReady, true)
            view.findViewById<ViewGroup>(R.id.reference_controls)?.run { removeAllViews() }
        }
    }

    fun showReferenceControls(controls: List<AppUiMenuChild>) {
        val view = binding.root
        // Fills the reference_controls container found in the bound root view.
        controlManager.createControlButtons(
            view.findViewById<ViewGroup>(R.id.reference_controls),
            controls,
            null
        )
    }

    /**
     * Updates the progress of the card from the watched and the total seconds
     */
    fun updateProgress(progress: Int, duration: Int) {
        Timber.d("progress %d/%d", progress, duration)
        // Multiplying by 1.0 forces floating-point division. For example, progress 30, duration
        // 120 and maxProgress 100 give 0.25 × 100 = 25, while integer division would give 0. A
        // duration of 0 or less sets DEFAULT_FLAG.
        card.currentProgress.set(if (duration > 0)
            (1.0 * progress / duration * card.maxProgress.get()).toInt()
        else
            DEFAULT_FLAG)
        // Shows or hides the badge from isProgress once the progress has been set.
        updateBadge()
    }

    companion object {
        /**
         * Default percentage to start with in the progress bar
         */
        private const val DEFAULT_FLAG: Int = 0
    }
}
