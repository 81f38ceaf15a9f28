/*
 * Keeps the default load behaviour but retains 30 seconds (30,000,000 µs) of back buffer, counted
 * from a keyframe.
 */
package fi.melrivia.areena.player.exo

import com.google.android.exoplayer2.DefaultLoadControl
import java.util.concurrent.TimeUnit

class CustomLoadControl : DefaultLoadControl() {
    override fun getBackBufferDurationUs() =
        TimeUnit.MICROSECONDS.convert(30, TimeUnit.SECONDS)

    override fun retainBackBufferFromKeyframe() = true
}
