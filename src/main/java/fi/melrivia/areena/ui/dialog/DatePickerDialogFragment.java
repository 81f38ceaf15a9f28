/*
 * Shows a calendar-style date picker and passes the chosen date to its target fragment.
 * newInstance stores an optional starting date, onCreateDialog opens the picker on it, and
 * onDateSet turns the picked day into a Date for DatePickerCallbacks.
 */
package fi.melrivia.areena.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String ARG_INITIAL_DATE = "initial_date";

    public interface DatePickerCallbacks {
        void onDatePicked(Date date);
    }

    public static DatePickerDialogFragment newInstance(Date initialDate) {
        DatePickerDialogFragment result = new DatePickerDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_INITIAL_DATE, initialDate);
        result.setArguments(args);

        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Date initialDate = null;

        if (getArguments() != null) {
            initialDate = (Date) getArguments().getSerializable(ARG_INITIAL_DATE);
        }

        Calendar c = Calendar.getInstance();
        // A missing argument or a null date leaves the Calendar at the current moment, so the
        // picker opens on today.
        if (initialDate != null) {
            c.setTime(initialDate);
        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        dialog.getDatePicker().setSpinnersShown(false);
        dialog.getDatePicker().setCalendarViewShown(true);

        setCancelable(false);

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() unsets every field, so the time comes out as 00:00:00.000 local time. Month
        // stays 0-based, so month 0 with day 1 gives the first of January.
        c.clear();
        c.set(year, month, day);
        Date date = c.getTime();

        // The date is dropped without notice when there is no target fragment or it does not
        // implement DatePickerCallbacks.
        if (getTargetFragment() != null && getTargetFragment() instanceof DatePickerCallbacks) {
            ((DatePickerCallbacks) getTargetFragment()).onDatePicked(date);
        }
    }
}
