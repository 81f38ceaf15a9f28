/*
 * A two-argument function object named loadFunction: invoke casts its first argument to z_2 and
 * its second to FunctionProto and returns the result of e on them; instance is one shared copy.
 */
package reflection.bridge

import functions.TwoArgFunction
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.h_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.z_2
import metadataproto.FunctionProto
import reflectapi.DeclarationContainer

class LoadFunctionReference : h_2(2), TwoArgFunction {

    /**
     * A JVM-style descriptor of loadFunction, taking a ProtoBuf Function and returning a
     * SimpleFunctionDescriptor.
     */
    override fun H(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun F(): DeclarationContainer {
        return c0_2.a(z_2::class.java)
    }

    override fun getName(): String {
        return "loadFunction"
    }

    /**
     * Singleton helper
     */
    companion object {
        val instance = LoadFunctionReference()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p1 as z_2).e((p2 as FunctionProto))
    }


}
