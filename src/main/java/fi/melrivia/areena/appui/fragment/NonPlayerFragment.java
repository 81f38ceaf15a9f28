/*
 * Holds a ViewModelCard taken from the fragment arguments or from @State. It also gives subclasses
 * a click listener that posts ToggleUiRequestEvent on the injected RxBus.
 */
package fi.melrivia.areena.appui.fragment;

import android.os.Bundle;
import android.view.View;

import fi.melrivia.areena.event.RxBus;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.event.ToggleUiRequestEvent;

import icepick.State;

import javax.inject.Inject;

/**
 * This is the abstract base class for fragments that are not {@link fi.melrivia.areena.appui.fragment.MiniPlayerFragment fragments that contain the player}.
 */
public abstract class NonPlayerFragment extends AppUiFragment {

    protected static final String ARG_VIEWMODEL = "arg_viewmodel";
    @Inject
    protected RxBus bus;
    @State
    protected ViewModelCard viewModelCard;
    /**
     * The listener reads bus at click time, so injection must happen before any view using this
     * listener is clicked.
     */
    protected final View.OnClickListener onCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bus.post(new ToggleUiRequestEvent());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the field keeps its current value. With arguments, the card under
        // ARG_VIEWMODEL replaces it, and a missing key gives null.
        if (getArguments() != null) {
            viewModelCard = (ViewModelCard) getArguments().getSerializable(ARG_VIEWMODEL);
        }
    }
}
