/*
 * Extends Android's MediaPlayerControl with progress in milliseconds, current quality, a start
 * time and loading media from a playback command.
 */
package fi.melrivia.areena.player;

import android.widget.MediaController;

import fi.melrivia.areena.model.ICommonMediaInfo;

import org.joda.time.DateTime;

import playback.PlaybackCommand;

public interface ExtendedPlayerControls extends MediaController.MediaPlayerControl {
    long getProgressMillis();

    int getCurrentQuality();

    DateTime getStartTime();

    void loadMedia(PlaybackCommand playbackCommand, ICommonMediaInfo iCommonMediaInfo);
}
