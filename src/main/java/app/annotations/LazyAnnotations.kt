/*
 * Holds an empty annotation list and calls prepare on the given storage manager once, when
 * constructed.
 */
package app.annotations

import locking.StorageManager

internal class LazyAnnotations(
    storageManager: StorageManager
) : Annotations {
    val annotations: Iterable<Any> = emptyList()

    init {
        storageManager.prepare()
    }
}
