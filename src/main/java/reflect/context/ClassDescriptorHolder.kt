/*
 * Wraps one descriptor object and exposes it through both the TypeProvider and DescriptorHolder
 * interfaces. Equality, hashing and the text form all come from that single wrapped value.
 */
package reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2
import kotlin.reflect.jvm.internal.impl.types.e0_2

internal class ClassDescriptorHolder(
    private val classDescriptor: b_2
) : TypeProvider, DescriptorHolder {
    val declarationDescriptor: e_2 = classDescriptor

    override val descriptor: e_2
        get() = classDescriptor

    override val type: e0_2
        get() = classDescriptor.x()

    /**
     * Holders are equal only when both are ClassDescriptorHolder instances wrapping equal
     * descriptors. Null or any other type yields false.
     */
    override fun equals(other: Any?): Boolean {
        val otherDescriptor = (other as? ClassDescriptorHolder)?.classDescriptor
            ?: return false

        return classDescriptor == otherDescriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.x()}}"
}
