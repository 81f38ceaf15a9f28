package fi.melrivia.areena.player.exo;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.PlayerId;

import java.util.concurrent.TimeUnit;

/**
 * retainBackBufferFromKeyframe() always reports true, and getBackBufferDurationUs() returns a fixed duration.
 */
public final class ExoPlaybackConfig extends DefaultLoadControl {

    @Override
    public final boolean retainBackBufferFromKeyframe(PlayerId playerId) {
        return true;
    }

    // 30 seconds, expressed in microseconds
    @Override
    public final long getBackBufferDurationUs(PlayerId playerId) {
        // TimeUnit.convert gives 30 × 1,000,000 = 30,000,000 microseconds.
        return TimeUnit.MICROSECONDS.convert(30, TimeUnit.SECONDS);
    }

}
