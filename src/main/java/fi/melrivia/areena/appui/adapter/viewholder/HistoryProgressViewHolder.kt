/*
 * Binds a playlist card and fills in its watch progress. The value comes from the card's own
 * watched duration or, when that is absent, from a history lookup that runs only for a signed-in
 * user. Dependencies are injected at construction from the application component. onBind stores
 * the model that updateProgress and loadHistory read, and an "update_progress" payload only
 * reloads progress for that stored model. The single outstanding history subscription is cancelled
 * on a new lookup and on recycle.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import app.ui.binding.AppUiListItemCardPlayerPlaylistBinding
import app.events.EventBus
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.service.HistoryService
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.CallbackSubscriber
import javax.inject.Inject
import timber.log.Timber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistoryProgressViewHolder(override val binding: AppUiListItemCardPlayerPlaylistBinding) : BaseViewHolder<ViewModelCard>(binding) {

    companion object {
        /**
         * Progress used when the maximum is zero or negative, which would otherwise divide by
         * zero.
         */
        private val DEFAULT_PROGRESS = 0
    }

    @Inject
    lateinit var presenter: EventBus
    @Inject
    lateinit var historyService: HistoryService
    @Inject
    lateinit var currentUser: CurrentUser

    var currentModel: ViewModelCard? = null
    var historySubscription: Subscription? = null

    /**
     * Injection runs in init so the lateinit fields are set before any bind.
     */
    init {
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
    }


    override fun onRecycle() {
        if (historySubscription == null || historySubscription!!.isUnsubscribed) {
            return
        }
        historySubscription!!.unsubscribe()
        historySubscription = null
    }

    override fun onBind(model: ViewModelCard, payloads: List<Any>) {
        // A partial rebind with the progress payload skips the full rebind and keeps the previous
        // model and bindings.
        if (!payloads.isEmpty()) {
            for (payload in payloads) {
                if (payload is String && payload == "update_progress") {
                    loadHistory()
                    return
                }
            }
        }

        currentModel = model

        binding.subtitleView.maxLines = 2
        binding.card = model
        binding.clickListener = CardClickListener(model, this)

        loadHistory()

        val badge2Layout = binding.root.findViewById<View>(R.id.badge_continue_root)
        val progress2View = binding.root.findViewById<View>(R.id.progress)
        if (badge2Layout != null && progress2View != null) {
            // isPlaying is read once per bind, so a later change reaches these views only through
            // another bind.
            if (model.isPlaying.get()) {
                // Don't show progress when playing.
                badge2Layout.visibility = View.GONE
                progress2View.visibility = View.GONE
            } else {
                badge2Layout.visibility = View.VISIBLE
                progress2View.visibility = View.VISIBLE
            }
        }

        binding.executePendingBindings()
    }

    fun updateProgress(progress: Int, max: Int) {
        Timber.d("progress %d/%d", progress, max)
        currentModel?.let {
            // Scales seconds onto the model's own maximum: 300 of 1200 seconds with maxProgress
            // 100 gives 25.
            val progressValue = if (max > 0)
                (progress.toDouble() / max * it.maxProgress.get()).toInt()
            else
                DEFAULT_PROGRESS
            it.currentProgress = progressValue
        }
    }

    fun loadHistory() {
        val model = currentModel ?: return

        if (!currentUser.hasUser()) {
            return
        }

        Timber.d("fetch history for id %s", model.id)

        // A known watched duration avoids the lookup; otherwise any earlier request is cancelled
        // before the new one replaces it.
        if (model.labels.watchedDurationSeconds == null) {
            historySubscription?.unsubscribe()
            historySubscription = historyService.getHistoryItem(model.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackSubscriber(null, { card: ViewModelCard ->
                        Timber.d("got history %s", card)
                        val progressSeconds = card.historyProgressSeconds
                        var durationSeconds = card.historyDurationSeconds
                        // A zero history duration falls back to the card's duration so the ratio
                        // still has a maximum.
                        if (durationSeconds == 0) {
                            durationSeconds = model.durationSeconds
                        }

                        updateProgress(progressSeconds, durationSeconds)
                    }, null))
        } else {
            updateProgress(model.watchedDurationSeconds, model.durationSeconds)
        }
    }
}
