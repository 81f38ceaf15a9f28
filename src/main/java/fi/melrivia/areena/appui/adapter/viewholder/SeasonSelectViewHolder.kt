/*
 * Shows a filter's current option as clickable text and opens a selection dialog listing every
 * option on click. Binding works out the shown option from the selected index or a default. A
 * choice made in the dialog is reported to the list adapter listener, not applied here.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.cardlist.InnerListAdapter
import app.ui.binding.ClickableTextBinding
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.ui.fragment.SelectionDialogFragment

class SeasonSelectViewHolder(override val binding: ClickableTextBinding, listener: InnerListAdapter) : BaseFilterViewHolder(binding, listener), View.OnClickListener {

    private var selectedOption: AppUiFilter.Option? = null

    override fun onBind(appUiFilter: AppUiFilter, payloads: List<Any>) {
        super.bindFilter(appUiFilter, payloads)

        // An explicit selection wins; otherwise a non-negative default is used, else 0. For
        // example, selected -1 with defaultOptionIndex -2 gives index 0.
        val selectedIndex: Int
        if (appUiFilter.selected != -1) {
            selectedIndex = appUiFilter.selected
        } else {
            selectedIndex = (appUiFilter.defaultOptionIndex).takeIf { it >= 0 } ?: 0
        }
        // A null entry at the index falls back to the first option.
        selectedOption = appUiFilter.options?.getOrNull(selectedIndex) ?: appUiFilter.options?.firstOrNull()
        // With no options, neither the text nor the click listener is set.
        selectedOption?.let {
            binding.setText(it.title)
            binding.setClickListener(this@SeasonSelectViewHolder)
        }

    }

    override fun onClick(v: View) {
        val context = v.context
        // The activity lookup can throw for a context it cannot unwrap, and that case is treated
        // as having no activity.
        val activity = try {
            com.google.android.material.internal.ContextUtils.getActivity(context)
        } catch (e: Exception) {
            null
        }
        // Without a FragmentActivity the click does nothing.
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return

        val items = arrayListOf<SelectionDialogFragment.Item>()
        // Only the option equal to the currently shown one is marked as selected in the dialog.
        filter?.options?.forEach { option ->
            items.add(SelectionDialogFragment.Item(
                    title = option.title,
                    selected = selectedOption == option
            ))
        }
        val dialog = SelectionDialogFragment()
        dialog.title = ""
        dialog.items = ArrayList(items)
        dialog.listener = object : SelectionDialogFragment.Listener {

            override fun onItemSelected(dialog: SelectionDialogFragment, index: Int) {
                // The chosen option is reported with expand set to true. The shown text changes
                // only when this holder is bound again.
                filter?.options?.get(index)?.let { option ->
                    listener?.onOptionSelected(filter, option, true)
                }
                dialog.dismiss()
            }
            override fun onClosed() {
            }
        }
        dialog.show(fragmentManager, "season-select")
    }

}
