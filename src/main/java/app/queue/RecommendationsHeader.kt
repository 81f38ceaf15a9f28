package app.queue

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils
import listitem.BindableItem
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder

/**
 * Header with view type 5 that carries the switch for recommendations.
 */
class RecommendationsHeader(
        title: String,
        val switchListener: SwitchListener
) : HeaderItem(title, 5) {

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder<out BindableItem> {
        return RecommendationsViewHolder(binding, switchListener)
    }

    class RecommendationsViewHolder(binding: ViewDataBinding, listener: SwitchListener) :
            HeaderViewHolder(binding) {

        /**
         * One listener per holder, reused on every bind.
         */
        private val checkListener: SwitchChangeListener = SwitchChangeListener(listener)

        override fun bind(item: HeaderItem) {
            super.bind(item)

            val recommendationsSwitch: SwitchCompat = binding.root.findViewById(R.id.recommendations_switch)
            recommendationsSwitch.apply {
                // The switch is reset from the stored setting on every bind, not kept from the
                // previous row.
                isChecked = AppUtils.instance.isRecommendationsEnabled
                setOnCheckedChangeListener(checkListener)
            }
        }
    }

    interface SwitchListener {
        fun onSwitchChanged(isChecked: Boolean)
    }
    override fun layoutId(): Int {
            return R.layout.listitem_recommendations_header
        }
}
