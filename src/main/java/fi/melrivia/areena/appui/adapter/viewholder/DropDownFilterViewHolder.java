/*
 * Shows a filter's options in a spinner and reports a changed choice through filterOptionChanged.
 * Each bind fills a new ArrayAdapter with the option titles and preselects the filter's current
 * index. The selection listener is detached before the spinner is set up, and again before each
 * report, so a change is reported at most once per bind. onRecycle removes both the listener and
 * the adapter.
 */
package fi.melrivia.areena.appui.adapter.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import fi.melrivia.areena.appui.model.AppUiFilter;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterDropdownBinding;

import java.util.List;

public class DropDownFilterViewHolder extends BaseFilterViewHolder {
    private AppUiListItemFilterDropdownBinding binding;

    public DropDownFilterViewHolder(AppUiListItemFilterDropdownBinding binding, BaseFilterViewHolder.OptionListener listener) {
        super(binding, listener);
        this.binding = binding;
    }

    @Override
    public void onBind(AppUiFilter filter, List<?> payloads) {
        super.onBind(filter, payloads);
        // Detaches the previous bind's listener first, so that setting the adapter and selection
        // below does not report a change for the new filter.
        removeListener();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(binding.getRoot().getContext(),
                R.layout.filter_dropdown_item);
        dataAdapter.addAll(filter.getOptionTitles());

        binding.filterSpinner.setAdapter(dataAdapter);
        // A negative selection becomes the first option, for example -1 gives 0.
        final int selectedOptionIndex = Math.max(getFilter().getSelected(), 0);
        binding.filterSpinner.setSelection(selectedOptionIndex, false);
        binding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
                // A callback for the index that was preselected is ignored, so only a real choice
                // of another option is reported.
                if (index != selectedOptionIndex) {
                    // The listener is dropped before reporting and is only set again by the next
                    // onBind, so later callbacks on this bind report nothing.
                    removeListener();
                    filterOptionChanged(filter.getOptions().get(index), true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                removeListener();
                // With nothing selected, the first option is reported with false as the second
                // argument, unlike a user choice, which passes true.
                filterOptionChanged(filter.getOptions().get(0), false);
            }
        });

    }

    private void removeListener() {
        binding.filterSpinner.setOnItemSelectedListener(null);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        removeListener();
        binding.filterSpinner.setAdapter(null);
    }
}
