/*
 * A play-queue header row that adds a switch for showing recommendations. It reuses
 * PlayQueueHeader but supplies its own layout and view holder. On each bind the holder sets the
 * switch from Utils.showRecommendationsPreference. It then passes every user toggle to the
 * listener given to the header's constructor. isPersistent always returns true.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IViewHolderBinder
import fi.melrivia.areena.ui.viewholder.BindingViewHolder
import fi.melrivia.areena.util.Utils

class RecommendationsQueueHeader(title: String, section: Int, private val switchListener: ShowRecommendationsSwitchListener)
    : PlayQueueHeader(title, section) {

    override val isPersistent: Boolean get() = true

    override fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder> {
        return RecommendationsHeaderViewHolder(view, switchListener)
    }

    override val layoutRes: Int get() {
        return R.layout.listitem_recommendations_header
    }

    interface ShowRecommendationsSwitchListener {
        fun onShowRecommendationsSwitchStateChanged(stateEnabled: Boolean)
    }

    class RecommendationsHeaderViewHolder(viewBinding: ViewDataBinding,
                                          private val switchListener: ShowRecommendationsSwitchListener) :
            PlayQueueHeader.PlayQueueHeaderViewHolder(viewBinding) {

        /**
         * One listener instance is made per holder and reused on every bind, so it can be removed
         * and attached again cheaply.
         */
        private val onStateChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            switchListener.onShowRecommendationsSwitchStateChanged(isChecked)
        }

        override fun bind(item: PlayQueueHeader) {
            super.bind(item)

            val switchWidget = viewBinding.root.findViewById<SwitchCompat>(R.id.recommendations_switch)
            // The listener is detached before isChecked is restored. Otherwise, restoring the
            // saved state on a recycled row would report a toggle the user never made.
            switchWidget!!.setOnCheckedChangeListener(null)
            switchWidget.isChecked = Utils.showRecommendationsPreference
            switchWidget.setOnCheckedChangeListener(onStateChanged)
        }
    }
}
