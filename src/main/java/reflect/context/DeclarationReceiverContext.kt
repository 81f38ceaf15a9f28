/*
 * Receiver context tied to a declaration descriptor. Unlike the class variant, it forwards an
 * optional type provider to ContextBase along with the receiver type, and returns the stored
 * refiner unchanged.
 */
package reflect.context

import reflect.types.TypeRefiner
import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.e0_2

internal class DeclarationReceiverContext(
        private val declarationDescriptor: a_2,
        receiverType: e0_2,
        private val typeRefiner: TypeRefiner?,
        typeProvider: TypeProvider? 
) : ContextBase(receiverType, typeProvider), ReceiverContext {
    override fun getTypeRefiner(): TypeRefiner? = typeRefiner
    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
