package fi.melrivia.areena.util

/**
 * Forwards each call to owner.subscription.b(), reading owner at call time.
 */
class ActionRunnable(val owner: FavoriteToggler) : fh.a_2 {
    override fun call() {
        owner.subscription.b()
    }
}
