/*
 * Single-method interface supplying a playback position as a long.
 */
package fi.melrivia.areena.player;

public interface PlaybackPositionSource {
    long getPosition();
}
