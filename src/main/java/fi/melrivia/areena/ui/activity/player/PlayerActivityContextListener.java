/*
 * Calls InjectablePlayerActivity.inject when the context becomes available. The activity registers
 * this listener in its constructor and keeps its own flag to skip repeats.
 */
package fi.melrivia.areena.ui.activity.player;

import android.content.Context;

import contextaware.ContextAvailableListener;

public final class PlayerActivityContextListener implements ContextAvailableListener
{
    public final InjectablePlayerActivity activity;

    public PlayerActivityContextListener(final InjectablePlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context)
    {
        this.activity.inject();
    }
}
