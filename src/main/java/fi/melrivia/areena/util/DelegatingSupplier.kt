/*
 * Each get call asks the source for the fixed key, so nothing is cached here.
 */
package fi.melrivia.areena.util

import com.google.common.collect.p_2
import optional.NullableProvider
import optional.ValueKey

class DelegatingSupplier(private val source: p_2, private val key: ValueKey) : NullableProvider<Any?> {

    override fun get(): Any? {
        return source.g(key)
    }
}
