package fi.melrivia.areena.util

import android.app.AlertDialog
import android.content.Context
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.service.AreenaLoginService
import fi.melrivia.areena.service.CardResultExtractor
import fi.melrivia.areena.service.FirstCardExtractor
import fi.melrivia.areena.service.RemovalResultExtractor
import fi.melrivia.areena.service.ServiceDependencies
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.ui.IconState.COLORED
import fi.melrivia.areena.ui.IconState.DISABLED
import fi.melrivia.areena.ui.IconState.HIDDEN
import fi.melrivia.areena.ui.IconState.NORMAL
import fi.melrivia.areena.ui.IconState.UNCHANGED
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * Keeps track of subscription state and toggling for the UI elements that toggle
 * new item notifications to their associated series
 */
class NotificationSubscriptionManager(
    private val loginService: AreenaLoginService,
    private val notificationSubscriptionService: ServiceDependencies,
    private val currentUser: CurrentUser) {
    /**
     * Holds only the latest refresh request; refreshNotificationState unsubscribes the previous
     * one before replacing it.
     */
    private var subscription: Subscription? = null
    private var currentCard: ViewModelCard? = null
    /**
     * Behavior subjects replay the latest value to new subscribers. The icon starts as UNCHANGED
     * and the button as disabled.
     */
    private val stateSubject = BehaviorSubject.create(UNCHANGED)
    val stateObservable: Observable<IconState> = stateSubject.asObservable()
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.create(false)
    val enabledObservable: Observable<Boolean> = enabledSubject.asObservable()
    /**
     * Cleared when a toggle request ends. Once it is unsubscribed, both public methods return
     * without doing anything.
     */
    val pendingRequests = CompositeSubscription()

    /**
     * Toggles the subscription state. If not subscribed, then subscribes for new episode notifications.
     * If subscribed, then unsubscribes from new episode notifications.
     *
     * In case the user is not logged in, prompts for the user to do so.
     * Requires the user to have Google Play services installed
     *
     * @param seriesId Series this button is subscribing to.
     * @param context Context for resources, the warning dialog and the login navigation.
     * @param onAdded Called when subscription has been added. Called with true if the subscription request
     * encountered an error
     * @param onRemoved Called when subscription has been removed. Called with true if the subscription request
     * encountered an error
     */
    fun toggleNotification(
        seriesId: String?,
        context: Context,
        onAdded: ((Boolean) -> Unit)?,
        onRemoved: ((Boolean) -> Unit)?) {

        // The enabled flag also acts as a busy guard. Each request first sets it false, so toggles
        // are ignored until the response sets it true again. It stays false until a refresh or
        // response enables it.
        if (enabledSubject.value && seriesId != null) {
            if (!currentUser.hasUser()) {
                timber.log.Timber.d("toggleNotification $seriesId failed: User not logged in")
                loginService.handleNavigationDefault(context)
                return
            } else if (!PlayServicesChecker.isPlayServicesAvailable(context)) {
                timber.log.Timber.d("toggleNotification $seriesId failed: Google Play services missing or outdated")
                AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.warning_gms_required_title))
                    .setMessage(context.getResources().getString(R.string.warning_gms_required_message))
                    .setNegativeButton(android.R.string.ok, null)
                    .show()
                return
            }


            // Only unsubscribe sets isUnsubscribed; clear does not.
            if (pendingRequests.isUnsubscribed) {
                return // Once the requests are unsubscribed, ignore all modifications
            }

            // Toggle notification subscription selectedState
            val currentCard = this.currentCard
            // A null card means the series is not subscribed, so this branch subscribes.
            if (currentCard == null) {
                // Subscribing, has no card
                updateState(false, COLORED)

                UserUpdateStates.markUpdating(notificationSubscriptionService.userUpdateStates)

                // The request runs on io, and results are handled on the main thread, where the
                // state subjects and callbacks are driven.
                pendingRequests.add(notificationSubscriptionService.appUiService
                    .createAppUiApi()
                    .subscribeSeries(seriesId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(CardResultExtractor)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackSubscriber(
                        { pendingRequests.clear() },
                        { card: ViewModelCard? ->
                            // Update card instance
                            this.currentCard = card
                            timber.log.Timber.d("toggleNotification $seriesId successfully subscribed: ${card?.seriesId}")

                            // A successful response without a card leaves currentCard null, so the
                            // icon shows NORMAL and the next toggle subscribes again.
                            updateState(true, if (card != null) COLORED else NORMAL)
                            onAdded?.invoke(card == null)
                        },
                        { error: Throwable ->
                            updateState(true, NORMAL)
                            timber.log.Timber.d("toggleNotification $seriesId failed to subscribe:", error)
                            // The subscription was not added, so the icon returns to NORMAL; true
                            // tells the caller the request failed.
                            onAdded?.invoke(true)
                            pendingRequests.clear()
                        })))
            } else {
                // Unsubscribing, has card
                updateState(false, NORMAL)

                UserUpdateStates.markUpdating(notificationSubscriptionService.userUpdateStates)

                pendingRequests.add(notificationSubscriptionService.appUiService
                    .createAppUiApi()
                    .unsubscribeSeries(seriesId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(RemovalResultExtractor)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackSubscriber(
                        { pendingRequests.clear() },
                        { removed: Boolean ->
                            timber.log.Timber.d("toggleNotification $seriesId successfully unsubscribed: $removed")

                            // When removal reports false, the card is kept and the icon stays
                            // COLORED, so the next toggle tries to unsubscribe again.
                            if (removed) {
                                this.currentCard = null
                            }
                            updateState(true, if (removed) NORMAL else COLORED)
                            onRemoved?.invoke(false)
                        },
                        { error: Throwable ->
                            updateState(true, COLORED)
                            timber.log.Timber.d("toggleNotification $seriesId failed to unsubscribe:", error)
                            // Still subscribed, so the icon goes back to COLORED before true
                            // reports the failure.
                            onRemoved?.invoke(true)
                            pendingRequests.clear()
                        })))
            }
        }
    }

    /**
     * Update the selectedState of notifications UI.
     *
     * In case the user is not logged in, set enabled to process login.
     *
     * @param seriesId Series this button is subscribing to.
     */
    fun refreshNotificationState(seriesId: String?) {
        if (pendingRequests.isUnsubscribed) {
            return // Once the requests are unsubscribed, ignore all modifications
        }
        if (seriesId == null) {
            // With no series, the button is hidden and disabled.
            updateState(false, HIDDEN)
        } else if (!currentUser.hasUser()) {
            // User can log in the see details
            updateState(true, NORMAL)
        } else {
            // Disabled while the series cards load.
            updateState(false, DISABLED)

            // Cancelling the older fetch keeps its late response from overwriting state for a
            // newer seriesId.
            subscription?.let {
                if (!it.isUnsubscribed) it.unsubscribe()
            }
            subscription = notificationSubscriptionService.appUiService
                .createAppUiApi()
                .getSeriesCards(seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(FirstCardExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SeriesUpdateHandler(seriesId),
                    { error: Throwable ->
                        timber.log.Timber.d("updateNotification $seriesId failed:", error)
                        // On a load error currentCard is cleared to match the NORMAL icon and the
                        // button is enabled again.
                        currentCard = null
                        updateState(true, NORMAL)
                    },
                    ClearSubscriptionsAction(this))
        }
    }

    /**
     * Update the selectedState of UI.
     */
    private fun updateState(enabled: Boolean, state: IconState) {
        // The icon is emitted before the enabled flag, so anyone reacting to enabled already sees
        // the new icon.
        stateSubject.onNext(state)
        enabledSubject.onNext(enabled)
    }

    /**
     * An inner class so it can set the manager's currentCard. A non-null first card means
     * subscribed and shows COLORED.
     */
    private inner class SeriesUpdateHandler(private val seriesId: String) : (ViewModelCard?) -> Unit {
        override fun invoke(card: ViewModelCard?) {
            timber.log.Timber.d("updateNotification $seriesId success: $card")
            currentCard = card
            updateState(true, if (card != null) COLORED else NORMAL)
        }
    }
}
