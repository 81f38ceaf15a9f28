/*
 * Declares the playback controls callers use: loading a path with a resume position, transport
 * calls, capability checks, and a last known position that can be saved, reset or set before the
 * next load.
 */
package fi.melrivia.areena.player;

public interface MediaPlayerControl {
    void loadMedia(final String path, final int lastPosition);
    void start();
    void pause();
    int getDuration();
    int getCurrentPosition();
    void seekTo(int pos);
    boolean isPlaying();
    int getBufferPercentage();
    boolean canPause();
    boolean canSeekBackward();
    boolean canSeekForward();
    boolean isLoaded();
    boolean isLive();
    boolean isPaused();
    int getAudioSessionId();
    int getVideoWidth();
    int getVideoHeight();
    void stop(boolean hideSurface);
    int getLastKnownPosition();
    void resetLastKnownPosition();
    int saveLastKnownPosition();
    void setLastKnownPosition(int lastKnownPosition);
    void setInitiallyPaused(boolean initiallyPaused);
}
