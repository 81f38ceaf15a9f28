/*
 * Shows one of two dialogs chosen by an int type: a plain dialog with the dialog_external_link
 * layout for TYPE_LOADING, or an AlertDialog titled content_not_found whose OK button dismisses it
 * for TYPE_FAILED. newInstance stores the type, onCreate copies it into dialogType, and both
 * onCreateView and onCreateDialog branch on that field, so onCreate must run first.
 */
package fi.melrivia.areena.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.fragment.app.DialogFragment;

import fi.melrivia.areena.shared.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Dialog that shows either a loading view or a "content not found" alert.
 */
public class ExternalLinkDialog extends DialogFragment {

    private static final String ARG_TYPE = "arg_type";

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_FAILED = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_LOADING, TYPE_FAILED})
    public @interface DialogType {}

    @DialogType
    private int dialogType = TYPE_LOADING;

    public static ExternalLinkDialog newInstance(@DialogType int type) {
        ExternalLinkDialog dialog = new ExternalLinkDialog();

        Bundle args = new Bundle();
        // With SOURCE retention, @DialogType is only a build-time lint check; the int is stored
        // exactly as passed.
        args.putInt(ARG_TYPE, type);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(ARG_TYPE)) {
            dialogType = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;

        if (dialogType == TYPE_LOADING) {
            rootView = inflater.inflate(R.layout.dialog_external_link, container);
        } else {
            // No layout is inflated for the failed type; the AlertDialog from onCreateDialog
            // supplies its own title and button.
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialogType == TYPE_FAILED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.content_not_found)
                    .setPositiveButton(getResources().getString(R.string.ok), (di, i) -> {
                        dismiss();
                    });

            return builder.create();
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }
}
