/*
 * Retry callback that calls the fragment's toggleFavorite again.
 */
package fi.melrivia.areena.appui.fragment

class RetryLambda(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        owner.toggleFavorite()
    }
}
