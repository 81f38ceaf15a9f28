package fi.melrivia.areena.player.exo;

import androidx.media3.exoplayer.j_2;

import java.util.concurrent.TimeUnit;

/**
 * a() always reports true, and b() returns a fixed duration.
 */
public final class ExoPlaybackConfig extends j_2 {

    @Override
    public final boolean a() {
        return true;
    }

    // 30 seconds, expressed in microseconds
    @Override
    public final long b() {
        // TimeUnit.convert gives 30 × 1,000,000 = 30,000,000 microseconds.
        return TimeUnit.MICROSECONDS.convert(30, TimeUnit.SECONDS);
    }

}
