package app.lookup.descriptors

import app.lookup.traversal.Traversal
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.b_2

/**
 * Collector that returns the first descriptor matching the given [matcher].
 * Stops traversal as soon as a match is found.
 */
class FirstMatchCollector(
    private val result: Ref.ObjectRef<b_2?>,
    private val matcher: (b_2) -> Boolean,
) : Traversal.NodeHandler<b_2, b_2?>() {
    override fun result(): b_2? = result.element

    override fun onVisited(current: b_2) {
        // Keeps only the first match, so later matches never replace it.
        if (result.element == null && matcher(current)) {
            result.element = current
        }
    }

    /**
     * Traversal stops once a result is set, including one already in the shared ref.
     */
    override fun shouldContinue(current: b_2): Boolean = result.element == null
}
