/*
 * Singleton function object that returns false each time it is invoked.
 */
package app.constant

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
