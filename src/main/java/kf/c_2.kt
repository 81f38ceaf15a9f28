@file:JvmName("c_2")

package kf

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter

/** The only parameter of kind [KParameter.Kind.INSTANCE], or null when there is none or more than one. */
@get:JvmName("a")
val KCallable<*>.a: KParameter?
    get() = parameters.singleOrNull { it.kind == KParameter.Kind.INSTANCE }
