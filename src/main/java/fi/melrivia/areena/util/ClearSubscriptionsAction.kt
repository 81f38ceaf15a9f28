/*
 * Completion action that empties the owner's pendingRequests while keeping it reusable.
 */
package fi.melrivia.areena.util

import rx.functions.Action0

class ClearSubscriptionsAction(private val owner: NotificationSubscriptionManager) : Action0 {
    override fun call() {
        owner.pendingRequests.clear()
    }
}
