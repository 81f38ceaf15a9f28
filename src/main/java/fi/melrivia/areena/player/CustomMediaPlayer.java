/*
 * MediaPlayer subclass that reports a 0x0 video size when marked audio-only, and otherwise turns a
 * zero dimension into 1.
 */
package fi.melrivia.areena.player;

import android.media.MediaPlayer;

public class CustomMediaPlayer extends MediaPlayer implements ICustomMediaPlayer {
    private static final String TAG = "CustomMediaPlayer";
    private boolean audioOnly;

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    @Override
    public int getVideoWidth() {
        if (audioOnly) return 0;
        // For example, a base width of 0 gives 1 and 1920 stays 1920.
        return super.getVideoWidth() != 0 ? super.getVideoWidth() : 1;
    }

    @Override
    public int getVideoHeight() {
        if (audioOnly) return 0;
        return super.getVideoHeight() != 0 ? super.getVideoHeight() : 1;
    }

    @Override
    public MediaPlayer getMp() {
        return this;
    }
}
