/*
 * Maps between reflectapi callables and java.lang.reflect members and types. Callable-to-Java
 * lookups go through x0_2 and return null when nothing resolves; Java-to-callable lookups scan a
 * class's callables and compare each one's Java member with the input, so they rely on javaMethod
 * and javaConstructor.
 */
package reflection.bridge

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.c0_2
import kotlin.reflect.jvm.internal.l0_2
import kotlin.reflect.jvm.internal.x0_2
import kotlinbinary.BinaryClass
import kotlinmetadata.ClassHeader
import reflectapi.CallableFunction
import reflectapi.CallableProperty
import reflectapi.JavaTypes
import reflectapi.ReflectedType
import reflectext.filterPropertyMembers
import reflectext.findFirstClassSupertype

object ReflectionLookup {
    @Suppress("UNCHECKED_CAST")
    fun <T> javaConstructor(callable: CallableFunction<out T>): Constructor<T>? =
        x0_2.a(callable)?.z()?.member as? Constructor<T>

    fun javaField(callable: CallableProperty<*>): Field? = x0_2.c(callable)?.let { it.t.invoke() as Field? }

    fun javaGetter(callable: CallableProperty<*>): Method? = javaMethod(callable.getter)

    fun javaMethod(callable: CallableFunction<*>): Method? {
        return (x0_2.a(callable)?.z()?.member as? Method)
    }


    /**
     * Returns the Java [Type] corresponding to the given type.
     */
    fun javaType(reference: ReflectedType): Type {
        // Tried in order: l0_2, then k_2, then JavaTypes.compute; a cast that succeeds but whose
        // d() returns null also falls through.
        return (reference as? l0_2)?.d()
            ?: (reference as? kotlin.jvm.internal.k_2)?.d()
            ?: JavaTypes.compute(reference, false)
    }

    /**
     * Only file facades and multifile classes or parts are wrapped; any other kind, or a class
     * with no readable header, gives null.
     */
    fun getKotlinClass(member: Member): c0_2? =
        when (BinaryClass.Factory.create(member.declaringClass)?.header?.kind) {
            ClassHeader.Kind.FILE_FACADE, ClassHeader.Kind.MULTIFILE_CLASS, ClassHeader.Kind.MULTIFILE_CLASS_PART ->
                c0_2(member.declaringClass)
            else -> null
        }

    /**
     * Linear scan of the declaring class's constructors; the first whose Java constructor equals
     * the argument is returned, else null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> kotlinConstructor(constructor: Constructor<T>): CallableFunction<T>? {
        kotlin.jvm.internal.c0_2.a(constructor.declaringClass)
            .constructors.forEach { it as CallableFunction<T>
            if (javaConstructor(it) == constructor) return it
        }
        return null
    }

    /**
     * Returns the function which corresponds to the given Java [method], or `null` if none is found.
     * Static methods are looked up in the file facade, then in the companion; everything else in the declaring class.
     */
    fun kotlinFunction(method: Method): CallableFunction<*>? {
        fun filterMembers(candidates: Iterable<*>) =
            candidates.firstOrNull { javaMethod(it as CallableFunction<*>) == method } as CallableFunction<*>?
        fun isCompanionAlias(candidate: CallableFunction<*>?) =
            candidate?.let { javaMethod(it) }?.run {
                // Matches by name, parameter types and return type rather than identity, so a
                // different Method with the same signature counts.
                name == method.name && parameterTypes.contentEquals(method.parameterTypes) && returnType == method.returnType
            } ?: false
        if (Modifier.isStatic(method.modifiers)) {
            val kotlinPackage = getKotlinClass(method)
            // A static method whose class is a facade is searched only there: a miss returns null
            // without trying any other class.
            if (kotlinPackage != null) {
                return filterMembers(kotlinPackage.x().filterIsInstance<CallableFunction<*>>())
            }
            val companion = findFirstClassSupertype(kotlin.jvm.internal.c0_2.a(method.declaringClass))
            if (companion != null) {
                val function = filterPropertyMembers(companion)
                    .firstOrNull { isCompanionAlias(it as CallableFunction<*>?) } as CallableFunction<*>?
                if (function != null) return function
            }
        }
        // Reached for non-static methods and for static ones with no facade and no signature
        // match.
        return filterMembers(filterPropertyMembers(kotlin.jvm.internal.c0_2.a(method.declaringClass)))
    }
}
