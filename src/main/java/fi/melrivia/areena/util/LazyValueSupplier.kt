/*
 * Each get() call forwards the stored key to service.g and keeps no result.
 */
package fi.melrivia.areena.util

class LazyValueSupplier(
    private val service: com.google.common.collect.p_2,
    private val key: da.i_2<*>
) : da.o_2<Any?> {

    override fun get(): Any? = service.g(key)
}
