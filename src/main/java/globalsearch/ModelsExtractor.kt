/*
 * Pulls AppUiModels out of an ld.f_2 through its d(); any other input, or a d() result of another
 * type, throws ClassCastException.
 */
package globalsearch

import fi.melrivia.areena.appui.model.AppUiModels
import kotlin.jvm.internal.Lambda

class ModelsExtractor : Lambda<AppUiModels?>(1), (Any?) -> AppUiModels? {
    override fun invoke(o: Any?): AppUiModels? {
        return (o as ld.f_2<*>).d() as AppUiModels?
    }

    companion object {
        @JvmField
        val INSTANCE = ModelsExtractor()
    }

}
