/*
 * Full-screen blurred dialog that shows a ViewModelCard through data binding. newInstance stores
 * the card in the arguments, onViewCreated reads it back and binds it, and setCard binds a
 * different card later. The two overrides tell the base class which layout to inflate and which
 * view to blur.
 */
package fi.melrivia.areena.ui.fragment;

import android.os.Bundle;
import android.view.View;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;

public class SendMessageFullscreenDialogFragment extends AbstractFullScreenBlurredBackgroundDialogFragment {
    private static final String ARG_CARD = "arg_card";

    private ViewModelCard mCard;

    public static SendMessageFullscreenDialogFragment newInstance(final ViewModelCard card) {
        final Bundle b = new Bundle();
        b.putSerializable(ARG_CARD, card);
        final SendMessageFullscreenDialogFragment f = new SendMessageFullscreenDialogFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.send_message_to_studio_view;
    }

    @Override
    protected int getBlurViewId() {
        return R.id.send_message_to_studio_wrapper;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, mCard keeps its current value and nothing is bound.
        if (getArguments() != null) {
            mCard = (ViewModelCard) getArguments().getSerializable(ARG_CARD);
            // 10 is the generated data binding id of the card variable
            binding.setVariable(10, mCard);
        }
    }

    /**
     * Writes to binding straight away, so it must only be called once the binding exists. The new
     * card is not written into the arguments, so a rebuilt view binds the argument card again.
     */
    public void setCard(final ViewModelCard card) {
        mCard = card;
        binding.setVariable(10, mCard);
    }
}
