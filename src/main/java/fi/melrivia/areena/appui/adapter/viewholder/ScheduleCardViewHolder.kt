/*
 * Shows a broadcast in the schedule and picks TV or radio wording for its buttons and labels by
 * whether the card is video. The broadcast now on air gets the current-item text style. When its
 * times are consistent, it also gets a progress bar of the time already passed. When a pointer is
 * given, the go-to-live button is shown and posts a PointerActivatedEvent. onRecycle hides that
 * button and clears its listener, so a reused holder bound without a pointer keeps it hidden.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.shared.databinding.AppUiListItemCardScheduleBinding
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.util.extension.setCompatTextAppearance
import org.joda.time.Seconds

/**
 * A `ViewHolder` for `ViewModelCard` representing a broadcast.
 */

class ScheduleCardViewHolder(
    override val binding: AppUiListItemCardScheduleBinding,
    listener: CardViewHolder.Listener
) : CardViewHolder(binding, listener) {


    fun onBind(model: ViewModelCard, pointer: AppUiPointer?, payloads: List<Any>) {
        super.onBind(model, payloads)


        // set texts depending on whether it's video or radio
        val isVideo = model.isVideo == true
        with (binding) {
            binding.buttonEpgGoToLiveTv.setText(
                if (isVideo) R.string.button_epg_go_to_live_tv else R.string.button_epg_go_to_live_radio
            )
            binding.buttonEpgStartOndemand.setText(
                if (isVideo) R.string.button_epg_start_ondemand_tv else R.string.button_epg_start_ondemand_radio
            )
            binding.buttonEpgOndemandNotPublishedYet.setText(
                if (isVideo) R.string.button_epg_ondemand_not_published_yet_tv else R.string.button_epg_ondemand_not_published_yet_radio
            )
            binding.textviewEpgOnlyAvailableLive.setText(
                if (isVideo) R.string.button_epg_only_available_live_tv else R.string.button_epg_only_available_live_radio
            )
        }


        // for the broadcast currently on air, show how much of it has passed
        if (model.isBroadcastCurrent) {
            val start = model.labels.broadcastStartDate
            val end = model.labels.broadcastEndDate
            val now = Utils.currentTime

            // The bar is set only when both times exist, end is after start, and now lies strictly
            // between them; otherwise it keeps its previous values.
            if (start != null && end != null && end.isAfter(start) && start.isBefore(now) && end.isAfter(now)) {
                val total = Seconds.secondsBetween(start, end).seconds
                // Passed time is the total minus the time remaining; for example, a 3600-second
                // broadcast with 2700 seconds left gives max 3600 and progress 900.
                val passed = total - Seconds.secondsBetween(now, end).seconds

                binding.progress.max = total
                binding.progress.progress = passed
            }
            binding.titleView.setCompatTextAppearance(R.style.font_card_schedule_current)
            binding.timeView.setCompatTextAppearance(R.style.font_card_schedule_current)

        } else {
            binding.titleView.setCompatTextAppearance(R.style.font_card_schedule)
            binding.timeView.setCompatTextAppearance(R.style.font_card_schedule)
        }

        if (pointer != null) {
            binding.buttonEpgGoToLiveTv.visibility = View.VISIBLE
            binding.buttonEpgGoToLiveTv.setOnClickListener {
                bus.post(PointerActivatedEvent(pointer, model))
            }
        }
    }

    override fun onRecycle() {
        binding.buttonEpgGoToLiveTv.visibility = View.GONE
        binding.buttonEpgGoToLiveTv.setOnClickListener(null)

    }

}
