package velocity

import androidx.compose.animation.core.i_2
import kotlin.math.sqrt

/**
 * Estimates velocity using recent position samples.
 *
 * 1. [Strategy.Impulse]: consider successive sample pairs to be impulses that are converted into an total equivalent
 *    impulse. The algorithm works by summing pairwise velocity contributions.
 * 2. [Strategy.Lsq2]: fit position samples to a quadratic curve by finding three coefficients {a, b, c} such that
 *    y = a + bx + cx^2 minimizes the error between y and the sample positions. The best-fit velocity is b.
 */
class VelocityEstimator {
  /**
   * Slot of the newest sample. The walk goes backwards from here, wrapping from 0 to HISTORY_SIZE
   * - 1.
   */
  var index = 0
  val reversed = false
  val strategy = Strategy.Lsq2
  /**
   * Fewest samples needed for an estimate: 2 for Impulse, 3 for Lsq2's three coefficients.
   */
  val order = when (strategy) {
    Strategy.Impulse -> 2
    Strategy.Lsq2 -> 3
  }
  val samples = arrayOfNulls<Sample>(HISTORY_SIZE)
  val positions = FloatArray(HISTORY_SIZE)
  val durations = FloatArray(HISTORY_SIZE)
  val coefficients = FloatArray(3)

  fun estimateVelocity(): Float {
    var sampleIndex = index
    val latest = samples[sampleIndex]
    if (latest == null) return 0f

    var prev: Sample = latest
    var i = 0
    while (true) {
      val sample = samples[sampleIndex] ?: break
      // Age in ms relative to the newest sample. It is stored negated, so samples at 100, 90 and
      // 80 give durations 0, -10 and -20 and the newest sits at x = 0.
      val options = (latest.time - sample.time).toFloat()
      val sampleJumpSinceLatest = options

      val sampleJumpSincePrev = Math.abs(
          sample.time - prev.time).toFloat()
      // The newest sample always passes, since both of its gaps are 0.
      if (sampleJumpSinceLatest > VelocityEstimator.MAX_FUTURE_WINDOW
          || sampleJumpSincePrev > VelocityEstimator.MAX_INTERSAMPLE_INTERVAL) {
        // Only the samples before a large time gap are used.
        break
      }
      prev = sample
      positions[i] = sample.position
      durations[i] = -sampleJumpSinceLatest
      sampleIndex = if (sampleIndex == 0) HISTORY_SIZE - 1 else sampleIndex - 1
      i++
      if (i >= HISTORY_SIZE) break
    }
    // With fewer than order samples the velocity is 0.
    if (i >= order) {
      return when (strategy) {
        Strategy.Impulse -> estimateWithImpulse(durations, positions, i, reversed)
        Strategy.Lsq2 -> try {
          i_2.S(durations, positions, i, coefficients)
          coefficients[1]
        } catch (ex: IllegalArgumentException) {
          0f // Fall back to zero velocity.
        }
      } * MILLISECONDS_PER_SECOND
    }
    return 0f
  }

  /** Estimate the velocity for a set of samples using the impulse strategy */
  private fun estimateWithImpulse(durations: FloatArray, positions: FloatArray, sampleCount: Int, reverseDirection: Boolean): Float {
    var velocity = 0f
    when (sampleCount) {
      in 0..1 -> velocity = 0f
      2 -> {
          // Use the displacement between the two samples
          val sampleDurationMs = durations[0] - durations[1]
          // durations[0] - durations[1] is positive, e.g. 0 - (-10) = 10 ms.
          velocity = if (sampleDurationMs == 0f) { 0f
          } else {
            (if (reverseDirection) positions[0] else positions[0] - positions[1]) / sampleDurationMs
          }
      }
      else -> {
          // Combine all impulses like atoms in a Newton's cradle
          var work = 0f
          val startEndTime = sampleCount - 1
          var i = startEndTime
          // Larger indices are older, so pairs are visited from oldest to newest.
          while (i > 0) {
            // Pairs with equal times are skipped, which avoids dividing by a zero time delta.
            if (durations[i] == durations[i - 1]) {
              i--
              continue
            }
            // Velocity implied by the work accumulated so far.
            val v = kotlin.math.sqrt(2 * Math.abs(work)) * Math.signum(work)
            // Position delta
            val dt = positions[i] - positions[i - 1]
            // Time delta
            val dms = durations[i] - durations[i - 1]
            val av = (if (reverseDirection) -positions[i - 1] else dt) / dms
            val w = Math.abs(av) * (av - v)
            work += w
            // Halve the contribution of the oldest pair.
            if (i == startEndTime) {
              work *= 0.5f
            }
            i--
          }
          velocity = kotlin.math.sqrt(2 * Math.abs(work)) * Math.signum(work)
        }
    }
    return velocity
  }

  enum class Strategy {
    Lsq2,
    Impulse
  }

  companion object {
    /** Maximum amount of time between successive samples */
    private const val MAX_INTERSAMPLE_INTERVAL = 40f // ms
    /** Maximum age of a sample relative to the latest one */
    private const val MAX_FUTURE_WINDOW = 100f // ms
    /** Maximum number of samples to consider */
    private const val HISTORY_SIZE = 20
    private const val MILLISECONDS_PER_SECOND = 1000
  }
}
