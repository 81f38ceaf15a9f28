/*
 * SeekController subclass that only stores the PlayerControlsView passed to its constructor, after
 * running the superclass constructor.
 */
package fi.melrivia.areena.ui.activity.player;

import fi.melrivia.areena.player.SeekController;

public final class PlayerControlsPresenter extends SeekController
{
    public final PlayerControlsView controlsView;

    public PlayerControlsPresenter(PlayerControlsView controlsView)
    {
        super();
        this.controlsView = controlsView;
    }
}
