/*
 * Opens the first URL that the multimap's dictionary lists under the given slug. It opens the slug
 * itself if there is no entry, the list is empty or the first element is null.
 */
package fi.melrivia.areena.appui.activity

import fi.melrivia.areena.util.Multimap

private class SlugResolver(
    private val activity: AppUiActivity,
    private val possibeSlug: String
) : (Multimap<String, String>) -> Unit {
    override fun invoke(possibleUrls: Multimap<String, String>) {
        var url = possibeSlug
        val possibleUrlList = possibleUrls.asDictionary()[possibeSlug]
        if (possibleUrlList != null) {
            url = possibleUrlList.getOrNull(0) as String? ?: possibeSlug
        }
        activity.openUrl(url)
    }
}
