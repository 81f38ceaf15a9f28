/*
 * Shows a ViewModelCard in a dialog through data binding. newInstance puts the card into the
 * arguments Bundle, onCreate reads it back, and onCreateView inflates the layout and binds the
 * card, so onCreate must run before onCreateView.
 */
package fi.melrivia.areena.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.databinding.DialogCurrentProgramBinding;

public class CurrentProgramDialog extends DialogFragment {
    private static final String ARG_CARD = "arg_card";

    private DialogCurrentProgramBinding binding;
    private ViewModelCard card;

    /**
     * The framework recreates fragments through this no-argument constructor, so the card travels
     * in the arguments rather than as a constructor parameter.
     */
    public CurrentProgramDialog() {}

    public static CurrentProgramDialog newInstance(ViewModelCard card) {
        CurrentProgramDialog fragment = new CurrentProgramDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CARD, card);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = (ViewModelCard) getArguments().getSerializable(ARG_CARD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCurrentProgramBinding.inflate(inflater, container, false);
        binding.setCard(card);

        return binding.getRoot();
    }
}
