package fi.melrivia.areena.util

/**
 * Adapts a Kotlin lambda to the [da.e_2] interface.
 */
class FunctionAdapter<AreenaType, MappedType>(private val mapper: (AreenaType) -> da.g_2<MappedType>) :
    da.e_2<AreenaType, MappedType> {
    /**
     * Each apply delegates straight to the wrapped lambda; nothing is cached.
     */
    override fun apply(input: AreenaType): da.g_2<MappedType> = mapper(input)
}
