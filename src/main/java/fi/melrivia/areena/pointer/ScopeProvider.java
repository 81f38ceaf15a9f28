/*
 * Exposes a single RxJava Subscription through getCoroutineScope() for callers to hold or
 * unsubscribe.
 */
package fi.melrivia.areena.pointer;

import rx.Subscription;
public interface ScopeProvider {
    Subscription getCoroutineScope();
}
