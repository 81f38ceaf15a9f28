/*
 * Drives a series' notification toggle button. updateNotification looks up whether the series has
 * a subscription, and toggleNotification adds or removes one; both publish the icon state and
 * clickability through two BehaviorSubjects that the UI observes. notificationCard is the shared
 * state: when it is non-null, a tap removes the subscription, and when it is null, a tap adds one.
 * While a service request is in flight, the button shows the expected new state and is marked not
 * clickable. Service results are observed on the Android main thread.
 */
package fi.melrivia.areena.util

import android.content.Context
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.areenacore.service.NotificationSubscriptionService
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.user.CurrentUser
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Utility for (un)subscribing from a series notifications.
 */
class NotificationToggleUtils @Inject constructor(
    private val loginService: AbstractLoginService,
    private val notificationSubscriptionService: NotificationSubscriptionService,
    private val currentUser: CurrentUser
) {

    /**
     * Keeps the latest lookup so that a new updateNotification call cancels the previous one
     * before it can overwrite the newer result.
     */
    private var getNotificationSubscription: Subscription? = null
    protected var notificationCard: ViewModelCard? = null

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a view that attaches
     * late still receives the current icon state.
     */
    private val notificationStateSubject: BehaviorSubject<IconState> = BehaviorSubject.create(IconState.UNCHANGED)
    val notificationStateObservable: Observable<IconState> = notificationStateSubject.asObservable()

    /**
     * The subject starts as false, so toggleNotification ignores taps until updateNotification or
     * a finished request sets it to true.
     */
    private val notificationClickableSubject: BehaviorSubject<Boolean> = BehaviorSubject.create(false)
    val notificationClickableObservable: Observable<Boolean> = notificationClickableSubject.asObservable()

    private val subscriptions = CompositeSubscription()

    /**
     * Toggle notifications for a series.
     * @param seriesId Id of the series
     * @param onAdded Function to be called after adding a notification; the argument is true if it failed
     * @param onRemoved Function to be called after removing a notification; the argument is true if it failed
     */
    fun toggleNotification(
        seriesId: String?,
        context: Context,
        onAdded: ((Boolean) -> Unit)? = null,
        onRemoved: ((Boolean) -> Unit)? = null
    ) {
        // Taps are dropped while the button is not clickable. For example, a double tap sets
        // clickable to false on the first tap, and the second tap returns here without making
        // another request.
        if (notificationClickableSubject.value && seriesId != null) {
            if (!currentUser.isLoggedIn()) {
                Timber.d("toggleNotification $seriesId failed: User not logged in")
                // A logged-out user is sent to the login view, and the icon state stays as it is.
                loginService.showTunnusWebview(context, 0, emptyMap())
            } else {
                if (!Utils.isGooglePlayServicesInstalledAndUpToDate(context)) {
                    Timber.d("toggleNotification $seriesId failed: Google Play services missing or outdated")
                    Utils.showRequiresGoogleServicesDialog(context)
                    return
                }
                // The cached card decides the direction of the toggle: null means add, non-null
                // means remove.
                if (notificationCard == null) {
                    // Shows the subscribed state straight away and blocks further taps until the
                    // service replies.
                    updateNotificationIcon(false, IconState.COLORED)

                    notificationSubscriptionService.createNotificationSubscription(seriesId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Utils.getErrorIgnoringSimpleObserver(
                                { card ->
                                    notificationCard = card
                                    Timber.d("toggleNotification $seriesId successfully subscribed: ${card?.seriesId}")
                                    // A null card means the add did not take effect, so the icon
                                    // returns to NORMAL and onAdded reports a failure.
                                    updateNotificationIcon(true, if (card != null) IconState.COLORED else IconState.NORMAL)
                                    onAdded?.invoke(card == null)
                                },
                                { e ->
                                    updateNotificationIcon(true, IconState.NORMAL)
                                    Timber.d("toggleNotification $seriesId failed to subscribe:", e)
                                    onAdded?.invoke(true)
                                }
                            )
                        ).let {
                            // Each toggle request is held in the composite so that it can be
                            // cancelled along with the others.
                            subscriptions.add(it)
                        }
                } else {
                    updateNotificationIcon(false, IconState.NORMAL)

                    notificationSubscriptionService.removeNotificationSubscription(seriesId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Utils.getErrorIgnoringSimpleObserver(
                                { isSuccessful ->
                                    Timber.d("toggleNotification $seriesId successfully unsubscribed: $isSuccessful")
                                    // isSuccessful is nullable, so both null and false count as
                                    // not removed; the card is kept, and the icon returns to
                                    // COLORED.
                                    if (isSuccessful == true) {
                                        notificationCard = null
                                    }
                                    updateNotificationIcon(true, if (isSuccessful == true) IconState.NORMAL else IconState.COLORED)
                                    // onRemoved receives true only from the error path below; a
                                    // reply that is not successful still passes false here.
                                    onRemoved?.invoke(false)
                                },
                                { e ->
                                    updateNotificationIcon(true, IconState.COLORED)
                                    Timber.d("toggleNotification $seriesId failed to unsubscribe:", e)
                                    onRemoved?.invoke(true)
                                }
                            )
                        ).let {
                            subscriptions.add(it)
                        }
                }
            }
        }
    }

    /**
     * The state is emitted before clickability, so an observer that reacts to clickability sees
     * the icon already updated.
     */
    internal fun updateNotificationIcon(clickable: Boolean, state: IconState) {
        notificationStateSubject.onNext(state)
        notificationClickableSubject.onNext(clickable)
    }

    /**
     * Initializes the notification button functionality.
     * @param seriesId Id of the series
     */
    fun updateNotification(seriesId: String?) {
        // Without a series ID the button is hidden and not clickable.
        if (seriesId == null) {
            updateNotificationIcon(false, IconState.HIDDEN)
        } else if (!currentUser.isLoggedIn()) {
            // Logged-out users get a clickable NORMAL button, so a tap leads to the login view in
            // toggleNotification.
            updateNotificationIcon(true, IconState.NORMAL)
        } else {
            // Shows DISABLED and blocks taps while the lookup runs.
            updateNotificationIcon(false, IconState.DISABLED)
            getNotificationSubscription?.let {
                if (!it.isUnsubscribed) {
                    it.unsubscribe()
                }
            }

            // A non-null card means the series is subscribed, which shows COLORED; null shows
            // NORMAL. If the lookup fails, nothing is emitted, so the button stays DISABLED and
            // not clickable.
            getNotificationSubscription = notificationSubscriptionService.getNotificationSubscription(seriesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { success ->
                        Timber.d("updateNotification $seriesId success: $success")
                        notificationCard = success
                        updateNotificationIcon(true, if (success != null) IconState.COLORED else IconState.NORMAL)
                    },
                    { err ->
                        Timber.d("updateNotification $seriesId failed:", err)
                    }
                )
        }
    }
}
