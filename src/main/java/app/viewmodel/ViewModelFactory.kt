/*
 * Creates view models by matching the requested class against the registered initializers. Only
 * method b, which takes extras, can create anything; method a always throws.
 */
package app.viewmodel

import androidx.lifecycle.s0_2
import androidx.lifecycle.v0_2

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : v0_2.b_2 {

    override fun a(modelClass: Class<*>): s0_2 {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): s0_2 {
        // The last initializer registered for the class wins
        var viewModel: s0_2? = null
        // Every matching initializer's initialize is called, not only the last. If the last match
        // returns something that is not an s0_2, the result is null even when an earlier match
        // succeeded.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initialize(extras) as? s0_2
            }
        }
        // A null result, from no match or a failed cast, becomes an IllegalArgumentException
        // naming the class.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
