/*
 * Adapts the player control button's child-navigator callback. Each selected
 * AppUiMenuChildNavigator goes straight to AreenaPlayerActivity.onNavigate, with no filtering or
 * null check here.
 */
package fi.melrivia.areena.ui.activity.player;

import app.ui.controls.VideoPlayerControlButton;
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator;

public final class NavigatorListener implements VideoPlayerControlButton.ChildNavigatorListener
{
    public final AreenaPlayerActivity activity;

    @Override
    public final void onNavigatorSelected(AppUiMenuChildNavigator childNavigator) {
        this.activity.onNavigate(childNavigator);
    }

    public NavigatorListener(AreenaPlayerActivity activity) {
        this.activity = activity;
    }
}
