/*
 * Implements ICustomMediaPlayer by routing nearly every call to the static methods of
 * AkamaiAnalyticsWrapper, which act on the player given to its last successful init, so control
 * and analytics reporting share one path. Only getMp, getAudioSessionId and setSurface use the
 * player held here directly. Listener setters write into the wrapper's shared static fields, so
 * they take effect only while the wrapper's instance is registered on a player through init, and
 * every instance of this class shares them.
 */
package fi.melrivia.areena.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;

public class CustomMediaPlayerWithSola implements ICustomMediaPlayer {
    /**
     * Returned by getMp and used for the audio session and surface; the wrapper's calls reach this
     * player only if it is the one passed to the wrapper's init.
     */
    private final MediaPlayer mp;


    public CustomMediaPlayerWithSola(MediaPlayer mp) {
        this.mp = mp;
    }

    @Override
    public MediaPlayer getMp() {
        return mp;
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
            // Goes to the wrapper's current player, not to mp; with no player initialised in the
            // wrapper the call does nothing.
            AkamaiAnalyticsWrapper.setDisplay(surfaceHolder);
    }

    @Override
    public void setDataSource(Context context, Uri streamUri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // The wrapper records the stream address for the plugin's stream URL before handing it to
        // the player.
        AkamaiAnalyticsWrapper.setDataSource(context, streamUri);
    }

    @Override
    public void setDataSource(String url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        AkamaiAnalyticsWrapper.setDataSource(url);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        AkamaiAnalyticsWrapper.setDataSource(fd);
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws IOException, IllegalArgumentException, IllegalStateException {
        AkamaiAnalyticsWrapper.setDataSource(fd, offset, length);
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        AkamaiAnalyticsWrapper.prepare();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        AkamaiAnalyticsWrapper.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        // Start and pause also notify the plugin through the wrapper when a plugin is set.
        AkamaiAnalyticsWrapper.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        // Ends the analytics session; reporting stays off until the wrapper is initialised again.
        AkamaiAnalyticsWrapper.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        AkamaiAnalyticsWrapper.pause();
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        AkamaiAnalyticsWrapper.setWakeMode(context, mode);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        AkamaiAnalyticsWrapper.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public boolean isPlaying() {
        return AkamaiAnalyticsWrapper.isPlaying();
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        AkamaiAnalyticsWrapper.seekTo(msec);
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 until the wrapper has seen onPrepared, and again after an error, stop, reset
        // or release.
        return AkamaiAnalyticsWrapper.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return AkamaiAnalyticsWrapper.getDuration();
    }

    @Override
    public void release() {
        // Reports a close and releases the wrapper's player; the plugin is kept, unlike with reset
        // and stop.
        AkamaiAnalyticsWrapper.release();
    }

    @Override
    public void reset() {
        AkamaiAnalyticsWrapper.reset();
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        AkamaiAnalyticsWrapper.setAudioStreamType(streamtype);
    }

    @Override
    public void setLooping(boolean looping) {
        AkamaiAnalyticsWrapper.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return AkamaiAnalyticsWrapper.isLooping();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        AkamaiAnalyticsWrapper.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Stored in the wrapper's static field, replacing the listener set through any other
        // instance; setting it on the MediaPlayer itself would bypass the wrapper's reporting.
        AkamaiAnalyticsWrapper.setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        AkamaiAnalyticsWrapper.setOnCompletionListener(listener);
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        AkamaiAnalyticsWrapper.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        AkamaiAnalyticsWrapper.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        AkamaiAnalyticsWrapper.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        AkamaiAnalyticsWrapper.setOnErrorListener(listener);

    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        AkamaiAnalyticsWrapper.setOnInfoListener(listener);
    }

    @Override
    public int getVideoWidth() {
        // Not gated on the prepared state, unlike position and duration.
        return AkamaiAnalyticsWrapper.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return AkamaiAnalyticsWrapper.getVideoHeight();
    }

    @Override
    public int getAudioSessionId() {
        // Reads mp directly, bypassing the wrapper and its current player.
        return mp.getAudioSessionId();
    }

    @Override
    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }
}
