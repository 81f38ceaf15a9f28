/*
 * Shows a media card in a player playlist; tapping a card that is not restricted posts events to
 * set the media and mark it as now playing. The card's watch progress comes from its own labels.
 * When the labels lack it and the user is logged in, it comes instead from a history lookup run on
 * an IO thread and delivered on the main thread. onBind stores the card field, which
 * updateProgress and setProgress read. At most one history subscription is held: each lookup
 * replaces it and onRecycle drops it.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.shared.databinding.AppUiListItemCardPlayerPlaylistBinding
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * A base `ViewHolder` for media cards.
 */
class PlayListCardViewHolder(
    override val binding: AppUiListItemCardPlayerPlaylistBinding
) : BaseViewHolder<ViewModelCard>(binding) {

    private var card: ViewModelCard? = null
    private var historySubscription: Subscription? = null

    @Inject lateinit var bus: RxBus
    @Inject lateinit var historyService: HistoryService
    @Inject lateinit var currentUser: CurrentUser

    init {
        // Injecting in the constructor sets bus, historyService and currentUser before any bind
        // uses them.
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onBind(model: ViewModelCard, payloads: List<Any>) {
        if(payloads.isNotEmpty()) {
            for(payload in payloads) {
                // An "update_progress" payload only refreshes progress for the card already stored
                // and skips the full rebind.
                if(payload is String && payload == "update_progress") {
                    updateProgress()
                    return
                }
            }
        }
        card = model

        with(binding) {
            episodeName.maxLines = 2
            card = model
            onCardClickListener = View.OnClickListener {
                if (!model.isRestricted()) {
                    bus.post(SetMediaEvent(model))
                    bus.post(NowPlayingCardChangedEvent(model))
                }
            }
        }
        updateProgress()
        // The continue badge and progress views are toggled only when the layout contains both.
        binding.root.findViewById<View>(R.id.badge_continue_root)?.let { continueRoot ->
            binding.root.findViewById<View>(R.id.progress)?.let { progress ->
                // if playing, hide the continue badge and the progress
                if (model.isPlaying().get()) {
                    continueRoot.visibility = View.GONE
                    progress.visibility = View.GONE
                }
                else {
                    continueRoot.visibility = View.VISIBLE
                    progress.visibility = View.VISIBLE
                }
            }
        }
        binding.executePendingBindings()
    }

    private fun updateProgress() {
        card?.let { card ->
            if(currentUser.isLoggedIn()) {
                Timber.d("fetch history for id %s", card.id)
                if(card.labels.watchedDurationSeconds == null) {
                    // Cancelling the earlier lookup stops a late result for a previous card from
                    // setting this card's progress.
                    historySubscription?.unsubscribe()
                    historySubscription = historyService
                        .getHistoryObservable(card.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Utils.getErrorIgnoringSimpleObserver({ historyCard: ViewModelCard ->
                            Timber.d("got history %s", historyCard)
                            val watched = historyCard.historyProgressSeconds
                            // A history duration of 0 falls back to the card's own duration.
                            val duration = when(val d = historyCard.historyDurationSeconds) {
                                0 -> card.durationSeconds
                                else -> d
                            }
                            setProgress(watched, duration)
                        }))
                } else {
                    setProgress(card.watchedDurationSeconds, card.durationSeconds)
                }
            }
        }
    }

    private fun setProgress(watched: Int, duration: Int) {
        Timber.d("progress %d/%d", watched, duration)
        card?.run {
            // Watched time is scaled by maxProgress; for example, maxProgress 100, watched 30 and
            // duration 120 give 25. A duration of 0 or less gives 0 and avoids dividing by zero.
            currentProgress.set(when {
                duration <= 0 -> 0
                else -> (maxProgress.get() * (watched.toDouble() / duration.toDouble())).toInt()
            })
        }
    }

    override fun onRecycle() {
        if(historySubscription != null && !historySubscription!!.isUnsubscribed) {
            historySubscription!!.unsubscribe()
            historySubscription = null
        }
    }
}
