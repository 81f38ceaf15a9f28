/*
 * Click handler bound to one Cuepoint and its CueButtonsView. Each click passes both to the static
 * CueButtonsView.seekToCuepointEnd, so every button needs its own listener carrying its cuepoint.
 */
package fi.melrivia.areena.ui.activity.player;

import android.view.View;

import fi.melrivia.areena.model.Cuepoint;

public final class CueButtonClickListener implements android.view.View.OnClickListener
{
    public final Cuepoint cuepoint;
    public final CueButtonsView buttonsView;

    public CueButtonClickListener(Cuepoint cuepoint, CueButtonsView buttonsView) {
        this.cuepoint = cuepoint;
        this.buttonsView = buttonsView;
    }

    @Override
    public final void onClick(View view) {
        CueButtonsView.seekToCuepointEnd(this.cuepoint, this.buttonsView);
    }
}
