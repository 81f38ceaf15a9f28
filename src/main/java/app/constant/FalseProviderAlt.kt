/*
 * Singleton function object whose block-bodied invoke always returns false.
 */
package app.constant

object FalseProviderAlt : () -> Boolean {
   override fun invoke(): Boolean {
      return false
   }
}
