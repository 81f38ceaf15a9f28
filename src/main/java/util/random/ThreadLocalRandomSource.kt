/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, which is fetched anew on
 * each access, so threads never share a generator.
 */
package util.random

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
