/*
 * Receiver context bound to one class descriptor. It passes the receiver type to ContextBase with
 * no type provider, and returns the optional refiner given at construction.
 */
package reflect.context

import reflect.types.TypeRefiner
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.types.e0_2

internal class ClassReceiverContext(
        private val classDescriptor: e_2,
        receiverType: e0_2,
        private val typeRefiner: TypeRefiner?
) : ContextBase(receiverType, null), ReceiverContext {
    override fun getTypeRefiner(): TypeRefiner? = typeRefiner
    override fun toString(): String = "${type.toString()}: Ctx { $classDescriptor }"
}
