/*
 * Three extension getters derive values from a KClass's reflective members: the first class from
 * t() whose z().D() check passes (null if none), the members that are g_2 instances, and the
 * non-static KProperty1 members.
 */
@file:JvmName("d_2")

package kf

import jf.g_2
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KClassImpl

@get:JvmName("a")
val KClass<*>.a: KClass<*>?
    get() = t().firstOrNull { (it as KClassImpl<*>).z().D() }

@get:JvmName("b")
val KClass<*>.b: List<g_2<*>>
    get() = members.filterIsInstance<g_2<*>>()

/** Non-static members that are single-receiver properties without an extension receiver. */
@get:JvmName("c")
val KClass<*>.c: List<KProperty1<*, *>>
    get() = (this as KClassImpl<*>).o().allNonStaticMembers.filter {
        // Only properties where E().q0() is null are kept, so the unchecked cast to a list of
        // KProperty1 matches every element.
        it.E().q0() == null && it is KProperty1<*, *>
    } as List<KProperty1<*, *>>
