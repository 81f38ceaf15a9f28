package locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * [Lockable] that delegates to [lock], a [ReentrantLock] unless another [Lock] is given.
 */
open class LockAdapter(
    val lock: Lock = ReentrantLock()
) : Lockable {
    /**
     * Final, unlike lock. A ReentrantLock throws if this thread does not hold it.
     */
    final override fun unlock() = lock.unlock()
    override fun lock() = lock.lock()
}
