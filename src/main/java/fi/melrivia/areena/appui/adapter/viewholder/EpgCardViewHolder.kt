/*
 * Binds a schedule card. After the shared card binding, it picks TV or radio texts for the buttons
 * and captions. For a broadcast on air now, it shows elapsed progress and highlighted fonts. It
 * then wires the play button to post the card's pointer. bindEpg must be called on each bind, and
 * onRecycle hides the play button and drops its listener, so a reused holder bound without a
 * pointer does not keep the old one.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.cardlist.InnerListAdapter
import com.yle.webtv.R
import app.ui.binding.ItemBodyBinding
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.AppUtils
import org.joda.time.Seconds
import androidx.core.widget.TextViewCompat

/**
 * Schedule (EPG) card view holder.
 */
class EpgCardViewHolder : CardViewHolder {

    val bodyBinding: ItemBodyBinding

    /**
     * Passes null as the third base argument and keeps the body binding under its own type so the
     * EPG-only views can be reached.
     */
    constructor(binding: ItemBodyBinding, listener: InnerListAdapter): super(binding, listener, null) {
        this.bodyBinding = binding
    }

    fun bindEpg(model: ViewModelCard, pointer: AppUiPointer?, payloads: List<Any>) {
        onBind(model, payloads)

        // A null isVideo counts as radio, so every text below falls to its radio variant.
        val isVideo: Boolean = model.isVideo ?: false

        bodyBinding.playButton.setText(
            if (isVideo) R.string.button_epg_go_to_live_tv else R.string.button_epg_go_to_live_radio
        )
        bodyBinding.actionButton.setText(
            if (isVideo) R.string.button_epg_start_ondemand_tv else R.string.button_epg_start_ondemand_radio
        )
        bodyBinding.titleText.setText(
            if (isVideo) R.string.button_epg_ondemand_not_published_yet_tv
            else R.string.button_epg_ondemand_not_published_yet_radio
        )
        bodyBinding.subtitleText.setText(
            if (isVideo) R.string.button_epg_only_available_live_tv
            else R.string.button_epg_only_available_live_radio
        )

        val isBroadcastCurrent = model.isBroadcastCurrent
        val durationText = bodyBinding.durationText
        val labelText = bodyBinding.labelText

        if (isBroadcastCurrent) {
            val start = model.labels.broadcastStartDate
            val end = model.labels.broadcastEndDate
            val now = AppUtils.now()
            // Progress is set only when both times exist, the range runs forward and now lies
            // strictly inside it; otherwise the progress bar is not touched here.
            if (start != null && end != null && end.isAfter(start) && start.isBefore(now) && end.isAfter(now)) {
                // Progress is the elapsed part of the broadcast
                val broadcastDurationSeconds = Seconds.secondsBetween(start, end).seconds
                val progressBar = bodyBinding.progressBar
                progressBar.max = broadcastDurationSeconds // seconds
                // Elapsed seconds are total minus remaining: for a 3600-second show ending in 900
                // seconds, max is 3600 and progress 2700.
                progressBar.progress = broadcastDurationSeconds - Seconds.secondsBetween(now, end).seconds
            }
            // Highlight the current broadcast
            TextViewCompat.setTextAppearance(labelText, R.style.font_card_schedule_current)
            TextViewCompat.setTextAppearance(durationText, R.style.font_card_schedule_current)
        } else {
            TextViewCompat.setTextAppearance(labelText, R.style.font_card_schedule)
            TextViewCompat.setTextAppearance(durationText, R.style.font_card_schedule)
        }

        // The button is only ever made visible here; a null pointer leaves its visibility and
        // listener as they were, which onRecycle resets to hidden with no listener.
        if (pointer != null) {
            val button: View = bodyBinding.playButton
            button.visibility = View.VISIBLE
            button.setOnClickListener(
                EpgPointerClickListener(
                    this, pointer,
                    model
                )
            )
        }
    }


    override fun onRecycle() {
        bodyBinding.playButton.visibility = View.GONE
        bodyBinding.playButton.setOnClickListener(null)
    }
}
