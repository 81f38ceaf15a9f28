/*
 * Shows one filter as a card with the title of its chosen option, and lets the user pick another
 * option from a full-screen list dialog. onBind works out the chosen option and stores it in
 * selectedOption. onClick reads that field to mark the selected dialog row. Tapping a row passes
 * that option back through filterOptionChanged and closes the dialog.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterDialogBinding
import fi.melrivia.areena.ui.fragment.ListFullScreenBlurredBackgroundDialogFragment
import fi.melrivia.areena.util.Utils

/**
 * A `ViewHolder` for `AppUiFilter` in Model Dialog representation.
 */
class DialogFilterViewHolder(
    override val binding: AppUiListItemFilterDialogBinding,
    listener: BaseFilterViewHolder.OptionListener
) : BaseFilterViewHolder(binding, listener), View.OnClickListener {

    var selectedOption: AppUiFilter.Option? = null

    override fun onBind(model: AppUiFilter, payloads: List<Any>) {
        super.onBind(model, payloads)
        // When nothing is selected (-1), the default index is used, with a negative default
        // clamped to 0; for example, selected -1 and default -3 give index 0.
        val selectedIndex = when {
            model.selected != -1 -> model.selected
            else -> model.defaultOptionIndex.coerceAtLeast(0)
        }
        // An out-of-range index falls back to the first option, while a null or empty list leaves
        // selectedOption null and the binding untouched.
        selectedOption = when(val options = model.options) {
            null -> null
            else -> options.getOrNull(selectedIndex)?: options.firstOrNull()
        }
        if(selectedOption != null) {
            with(binding) {
                title = selectedOption!!.title
                onFilterCardClick = this@DialogFilterViewHolder
            }
        }
    }

    override fun onClick(v: View) {
        val activity = Utils.findActivity(v.context)
        if (activity is AppCompatActivity) {
            val items = mutableListOf<ListFullScreenBlurredBackgroundDialogFragment.Item>()
            filter?.options?.forEach {
                // Equality with the stored option decides which single row is shown as selected.
                val selected = selectedOption == it
                items.add(
                    ListFullScreenBlurredBackgroundDialogFragment.Item(it.title, selected, null, true, true)
                )
            }
            val fragment = ListFullScreenBlurredBackgroundDialogFragment.newInstance("", items)
            fragment.listener = object : ListFullScreenBlurredBackgroundDialogFragment.Listener {
                override fun onClick(dialog: ListFullScreenBlurredBackgroundDialogFragment, position: Int) {
                    // The dialog position is used directly as an index into filter.options, since
                    // the rows were added in that order.
                    filter?.options?.get(position)?.let { option ->
                        filterOptionChanged(option, true)
                    }
                    dialog.dismiss()
                }
                override fun onDialogClose() {}
            }
            fragment.show(activity.supportFragmentManager, "season-select")
        }
    }
}
