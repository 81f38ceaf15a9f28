/*
 * Abstract two-receiver property reference bound to the dataStore getter on g_2.a_2, whose JVM
 * signature takes a Context and returns a DataStore; reads go through the KProperty2 getter taken
 * from G().
 */
package kotlin.jvm.internal

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty2

// Owner, name and signature are fixed; the argument is not used.
abstract class u_2(i: Int) : w_2(
        b_2.a_2.c, com.google.firebase.sessions.settings.g_2.a_2::class.java, "dataStore",
        "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0
), KProperty2<Any?, Any?, Any?> {

    final override fun D(): KCallable<*> = c0_2.a.g(this)

    /**
     * Both receivers are passed to the getter's call in the same order they arrive.
     */
    final override fun get(receiver1: Any?, receiver2: Any?): Any? = getter.call(receiver1, receiver2)

    final override val getter: KProperty2.Getter<Any?, Any?, Any?>
        get() = (G() as KProperty2<Any?, Any?, Any?>).getter
}
