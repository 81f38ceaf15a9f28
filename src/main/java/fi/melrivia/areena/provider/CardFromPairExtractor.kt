/*
 * Returns a pair's first element cast to a nullable card; non-cards throw.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.ViewModelCard

internal object CardFromPairExtractor : (Pair<*, *>) -> ViewModelCard? {
    override fun invoke(pair: Pair<*, *>) = pair.first as ViewModelCard?
}
