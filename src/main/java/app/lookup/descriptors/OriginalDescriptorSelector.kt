/*
 * Maps a k_2 descriptor to what its f_5() returns.
 */
package app.lookup.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.k_2

object OriginalDescriptorSelector : (k_2) -> k_2 {
    override fun invoke(descriptor: k_2): k_2 = descriptor.f_5()
}
