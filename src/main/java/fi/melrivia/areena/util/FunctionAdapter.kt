/*
 * Delegates each apply call directly to the stored lambda and returns its future without wrapping,
 * so any exception the lambda throws propagates.
 */
package fi.melrivia.areena.util

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

/**
 * Adapts a Kotlin lambda to the [AsyncFunction] interface.
 */
class FunctionAdapter<AreenaType, MappedType>(private val mapper: (AreenaType) -> ListenableFuture<MappedType>) :
    AsyncFunction<AreenaType, MappedType> {
    override fun apply(input: AreenaType): ListenableFuture<MappedType> = mapper(input)
}
