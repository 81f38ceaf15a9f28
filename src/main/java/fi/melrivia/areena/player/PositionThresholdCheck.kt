/*
 * Accepts only values of 1 or more, since a Long above 0.1 must be at least 1; null throws.
 */
package fi.melrivia.areena.player

class PositionThresholdCheck : (Long?) -> Boolean {
    override fun invoke(value : Long?) : Boolean {
        return value!!.toDouble() > 0.1
    }
}
