/*
 * Gives access to a PlaybackQueue, a SleepTimerController, volume, the extended controls and
 * stopping.
 */
package fi.melrivia.areena.player;

import queue.PlaybackQueue;

public interface PlayerHost {
    PlaybackQueue getAnalytics();

    SleepTimerController getPlayerState();

    int getVolume();

    ExtendedPlayerControls getPlayerControls();

    void stop();
}
