/*
 * Shows a filter as a single checkbox. Checked means the filter's first option is selected
 * (selected == 0), and unchecked means none is (-1). The listener is removed before the checked
 * state is restored, so binding never reports a change. onRecycle removes it too.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.widget.CompoundButton

import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterCheckboxBinding

class CheckboxFilterViewHolder(override val binding: AppUiListItemFilterCheckboxBinding, listener: BaseFilterViewHolder.OptionListener?)
    : BaseFilterViewHolder(binding, listener) {


    override fun onBind(model: AppUiFilter, payloads: List<Any>) {
        super.onBind(model, payloads)

        removeListener()

        binding.checkbox.isChecked = model.selected != -1

        // The listener clears itself on its first call, so only the first toggle after a bind is
        // reported; the next onBind installs a new one.
        binding.onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            binding.onCheckedChangedListener = null
            // If options is null or its first entry is null, neither selected nor the option
            // listener changes.
            model.options?.get(0)?.let {
                model.selected = if (isChecked) 0 else -1
                filterOptionChanged(it, isChecked)
            }
        }
    }

    private fun removeListener() {
        binding.onCheckedChangedListener = null
    }

    override fun onRecycle() {
        super.onRecycle()
        removeListener()
    }

}
