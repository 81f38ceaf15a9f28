/*
 * Wraps one call on the owner's subscription as an Rx Action0, made each time call() runs.
 */
package fi.melrivia.areena.util

class ActionRunnable(val owner: FavoriteToggler) : rx.functions.Action0 {
    override fun call() {
        owner.subscription.b()
    }
}
