/*
 * Abstract single-receiver property reference: reads go through the KProperty1 returned by G(),
 * and D() builds its reflected callable with c0_2.c.
 */
package kotlin.jvm.internal

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty1

abstract class s_2(owner: Class<*>, name: String, signature: String?, flags: Int) : w_2(
        b_2.a_2.c, owner, name, signature, flags
), KProperty1<Any?, Any?> {

    final override fun D(): KCallable<*> = c0_2.c(this)

    /**
     * Calling the reference as a function reads the property for p1 through the getter.
     */
    final override fun invoke(p1: Any?): Any? = getter.call(p1)

    /**
     * Throws ClassCastException if G() is not a KProperty1.
     */
    final override val getter: KProperty1.Getter<Any?, Any?>
        get() = (G() as KProperty1<Any?, Any?>).getter
}
